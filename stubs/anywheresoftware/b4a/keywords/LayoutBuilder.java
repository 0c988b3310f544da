// Stand-in for the runtime's layout loader. A layout is assets/<name>.json: a list of views, each
// with a type, a name, its place in dip (left, top, width, height) and optional text, textSize,
// textColor, color, image, tag, hint, visible, enabled and parent (the name of a panel above it).
// Each view is created with its events named after it, bound to the module's field _<name>, and
// then the layout's designer script runs with the views keyed by lower-case name.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

public class LayoutBuilder {
	private static double scaleRate;
	private static int screenWidth, screenHeight;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw;

		ViewWrapperAndAnchor(View view) {
			vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
		}
	}

	/** A class that the designer can place: created with _initialize, then given its base panel. */
	public interface DesignerCustomView {
		String _initialize(BA ba, Object callback, String eventName) throws Exception;

		void _designercreateview(PanelWrapper base, LabelWrapper label, Map<String, Object> props) throws Exception;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales place, size and text by 1 + rate * ((width + height) / (320 + 480 dip) - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((screenWidth + screenHeight) / (double) Common.DipToCurrent(800) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
			if (v.vw.getObject() instanceof TextView) {
				TextView tv = (TextView) v.vw.getObject();
				tv.setTextSize(0, (float) (tv.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
		String json;
		// The runtime loads a layout from a binary .bal file in the assets, while this stub reads
		// assets/<name>.json instead.
		try (InputStream in = ba.context.getAssets().open(name.toLowerCase(BA.cul) + ".json")) {
			json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
		JSONArray list = new JSONArray(json);
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		HashMap<String, ViewGroup> panels = new HashMap<>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject p = list.getJSONObject(i);
			String viewName = p.getString("name");
			ViewGroup into = p.has("parent") ? panels.get(p.getString("parent")) : parent;
			BALayout.LayoutParams lp = new BALayout.LayoutParams(Common.DipToCurrent(p.getInt("left")), Common.DipToCurrent(p.getInt("top")),
					Common.DipToCurrent(p.getInt("width")), Common.DipToCurrent(p.getInt("height")));
			Field field = field(module, viewName);
			View view;
			Object bound;
			if (p.getString("type").equals("CustomView")) {
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				view = base.getObject();
				into.addView(view, lp);
				LabelWrapper label = new LabelWrapper();
				label.Initialize(ba, "");
				properties(label.getObject(), p, ba);
				DesignerCustomView custom = (DesignerCustomView) Class.forName(p.getString("class")).getDeclaredConstructor().newInstance();
				custom._initialize(ba, module, viewName);
				// This stub passes an empty property map, while the runtime passes the custom
				// view's properties as set in the designer.
				custom._designercreateview(base, label, new HashMap<>());
				bound = custom;
			} else {
				ViewWrapper<?> wrapper = create(p.getString("type"));
				wrapper.Initialize(ba, "");
				view = wrapper.getObject();
				properties(view, p, ba);
				into.addView(view, lp);
				// the events are wired once the view has its designer properties
				wrapper.innerInitialize(ba, viewName.toLowerCase(BA.cul));
				bound = wrapper;
				if (field != null && !field.getType().isInstance(wrapper))
					bound = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) field.getType().getDeclaredConstructor().newInstance(), view);
			}
			if (view instanceof ViewGroup)
				panels.put(viewName, (ViewGroup) view);
			if (field != null)
				field.set(module, bound);
			views.put(viewName.toLowerCase(BA.cul), new ViewWrapperAndAnchor(view));
		}
		screenWidth = width;
		screenHeight = height;
		try {
			// Only the LS_general part of the designer script runs here, while the runtime also
			// runs the script of the variant that matches the screen.
			Method script = Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul)).getMethod("LS_general", BA.class,
					View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
			script.invoke(null, ba, parent, new LayoutValues(width, height, BALayout.getDeviceScale()), new HashMap<>(), views, width, height,
					BALayout.getDeviceScale());
		} catch (ClassNotFoundException e) {
			// this layout has no designer script
		}
	}

	/** The module's public field for the view (getField looks in the superclasses too), or null. */
	private static Field field(Object module, String viewName) {
		try {
			return module.getClass().getField("_" + viewName.toLowerCase(BA.cul));
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static ViewWrapper<?> create(String type) {
		switch (type) {
			case "Label": return new LabelWrapper();
			case "Button": return new ButtonWrapper();
			case "EditText": return new EditTextWrapper();
			case "ImageView": return new ImageViewWrapper();
			case "Panel": return new PanelWrapper();
			case "Spinner": return new SpinnerWrapper();
			case "CheckBox": return new CompoundButtonWrapper.CheckBoxWrapper();
			default: throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}

	private static void properties(View view, JSONObject p, BA ba) throws Exception {
		if (p.has("color"))
			view.setBackgroundColor(Color.parseColor(p.getString("color")));
		if (p.has("tag"))
			view.setTag(p.getString("tag"));
		view.setVisibility(p.optBoolean("visible", true) ? View.VISIBLE : View.GONE);
		view.setEnabled(p.optBoolean("enabled", true));
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setText(p.optString("text"));
			tv.setHint(p.optString("hint"));
			if (p.has("textSize"))
				tv.setTextSize((float) p.getDouble("textSize"));
			if (p.has("textColor"))
				tv.setTextColor(Color.parseColor(p.getString("textColor")));
		}
		if (p.has("image"))
			try (InputStream in = ba.context.getAssets().open(p.getString("image"))) {
				((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
			}
	}
}
