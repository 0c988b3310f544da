// Stand-in for the runtime's JSONParser, on Android's org.json: objects become maps and arrays
// lists, all the way down.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		List list = new List();
		list.setObject(toList((JSONArray) new JSONTokener(text).nextValue()));
		return list;
	}

	private static java.util.List<Object> toList(JSONArray array) throws JSONException {
		ArrayList<Object> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
			list.add(convert(array.get(i)));
		return list;
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONArray)
			return toList((JSONArray) value);
		if (value instanceof JSONObject) {
			JSONObject o = (JSONObject) value;
			LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
			for (Iterator<String> keys = o.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(o.get(key)));
			}
			return map;
		}
		return value == JSONObject.NULL ? null : value;
	}
}
