// Stand-in for the runtime's Panel: a BALayout whose children are placed by AddView or a layout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup create(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(getObject().getChildAt(index));
		return v;
	}

	/** Every view below the panel, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> views = new ArrayList<>();
		addAll(getObject(), views);
		return new BA.IterableList() {
			public int getSize() {
				return views.size();
			}

			public Object Get(int index) {
				return views.get(index);
			}
		};
	}

	private static void addAll(ViewGroup parent, ArrayList<View> views) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			views.add(child);
			if (child instanceof ViewGroup)
				addAll((ViewGroup) child, views);
		}
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		// This stub returns nothing, unlike the runtime's LoadLayout, which returns the
		// LayoutValues of the screen the layout was loaded for.
		LayoutBuilder.loadLayout(layout, ba, getObject(), getWidth(), getHeight());
	}
}
