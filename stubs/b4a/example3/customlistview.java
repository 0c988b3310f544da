// Stand-in for the CustomListView library, written from its calls in this project: a scrolling
// list of panels, each with a value, placed one below the other.
package b4a.example3;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.Map;

public class customlistview extends B4AClass.ImplB4AClass implements LayoutBuilder.DesignerCustomView {
	/** Items are added and removed without animation in this stand-in. */
	public int _animationduration = 300;
	public int _pressedcolor = 0xFF7EB4FA;
	private ViewGroup base;
	private ScrollView scroll;
	private BALayout items;
	private final ArrayList<Object> values = new ArrayList<>();

	public String _initialize(BA ba, Object callback, String eventName) {
		// callback and eventName go unused, so tapping an item raises nothing; the library raises
		// <event>_itemclick with the item's index and value on its callback.
		this.ba = ba;
		return "";
	}

	public void _designercreateview(PanelWrapper base, LabelWrapper label, Map<String, Object> props) {
		// props are ignored, so designer settings such as the divider and the pressed colour have
		// no effect here; only _pressedcolor, set in code, is used.
		this.base = base.getObject();
		scroll = new ScrollView(ba.context);
		items = new BALayout(ba.context);
		scroll.addView(items, new FrameLayout.LayoutParams(base.getWidth(), 0));
		base.AddView(scroll, 0, 0, base.getWidth(), base.getHeight());
	}

	public B4XViewWrapper _asview() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}

	/** Adds the panel below the others, at the list's width and the panel's own height. */
	public void _add(B4XViewWrapper panel, Object value) {
		BALayout item = new BALayout(ba.context);
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(_pressedcolor));
		item.setBackground(background);
		item.setClickable(true);
		int height = panel.getHeight();
		item.addView((View) panel.getObject(), new BALayout.LayoutParams(0, 0, scroll.getLayoutParams().width, height));
		items.addView(item, new BALayout.LayoutParams(0, 0, scroll.getLayoutParams().width, height));
		values.add(value);
		relayout();
	}

	private void relayout() {
		int top = 0;
		for (int i = 0; i < items.getChildCount(); i++) {
			BALayout.LayoutParams lp = (BALayout.LayoutParams) items.getChildAt(i).getLayoutParams();
			lp.top = top;
			top += lp.height;
		}
		items.getLayoutParams().height = top;
		items.requestLayout();
	}

	public void _clear() {
		items.removeAllViews();
		values.clear();
		relayout();
	}

	public int _getsize() {
		return values.size();
	}

	public B4XViewWrapper _getpanel(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) items.getChildAt(index)).getChildAt(0));
	}

	public Object _getvalue(int index) {
		return values.get(index);
	}

	/** The index of the item that holds the view, or -1. */
	public int _getitemfromview(B4XViewWrapper view) {
		View v = (View) view.getObject();
		while (v.getParent() instanceof View && v.getParent() != items)
			v = (View) v.getParent();
		return v.getParent() == items ? items.indexOfChild(v) : -1;
	}

	public void _removeat(int index) {
		items.removeViewAt(index);
		values.remove(index);
		relayout();
	}

	public void _jumptoitem(int index) {
		scroll.scrollTo(0, ((BALayout.LayoutParams) items.getChildAt(index).getLayoutParams()).top);
	}

	public void _scrolltoitem(int index) {
		scroll.smoothScrollTo(0, ((BALayout.LayoutParams) items.getChildAt(index).getLayoutParams()).top);
	}
}
