// Stand-in for the runtime's PreferenceManager: strings in the default shared preferences.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class PreferenceManager {
	private static SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	public String GetString(String key) {
		return prefs().getString(key, "");
	}

	public void SetString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
