// Stand-in for the runtime's ViewWrapper: a view's place in its BALayout parent, its state and the
// events that its module handles (click, focuschanged; subclasses add their own).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the view and wires the events whose subs the module has. */
	public void Initialize(BA ba, String eventName) {
		setObject(create(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	protected T create(Context context) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot create its view.");
	}

	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		final View v = getObject();
		v.setId(++lastId);
		// Only click and focuschanged are wired here; the runtime's views also raise
		// <event>_longclick on a long press.
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(x -> ba.raiseEventFromUI(v, eventName + "_click"));
		if (ba.subExists(eventName + "_focuschanged"))
			v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(v, eventName + "_focuschanged", hasFocus));
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		BALayout.LayoutParams p = new BALayout.LayoutParams(getObject().getLeft(), getObject().getTop(),
				lp == null ? getObject().getWidth() : lp.width, lp == null ? getObject().getHeight() : lp.height);
		getObject().setLayoutParams(p);
		return p;
	}

	private void changed() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		changed();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		changed();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		changed();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
		changed();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean RequestFocus() {
		getObject().setFocusableInTouchMode(true);
		return getObject().requestFocus();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
