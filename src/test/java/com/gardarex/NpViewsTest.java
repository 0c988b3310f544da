/*
 * Exercises npviews on real views under Robolectric: text sizing that fits labels, styles applied
 * per view type, shadows, rotation, padding and parent lookup. Views are placed in a BALayout root
 * through add, which mimics the layout loader. wrap turns any view into the generic wrapper that
 * npviews takes. The activity BA is registered in the process's shared state so that npviews can
 * find the activity.
 */
package com.gardarex;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import garnerel.sac.conteo.b4xfloattextfield;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class NpViewsTest {
	private BA ba;
	private BALayout root;
	private npviews v;

	@Before
	public void setUp() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		root = new BALayout(a);
		a.setContentView(root);
		BA process = new BA(a.getApplicationContext(), null, null, "garnerel.sac.conteo", "garnerel.sac.conteo.main");
		ba = new BA(a, root, process, "garnerel.sac.conteo", "garnerel.sac.conteo.main");
		// Without this weak reference, getActivityBA returns null, because class instances read
		// the activity from the process BA's shared state.
		process.sharedProcessBA.activityBA = new WeakReference<>(ba);
		v = new npviews();
		v._initialize(ba);
	}

	/** Creates the view and places it in the parent, as the layout loader does. */
	private <W extends ViewWrapper<?>> W add(W w, android.view.ViewGroup parent, int left, int top, int width, int height) {
		// Initializes with an empty event name, then places the view with BALayout pixel params.
		w.Initialize(ba, "");
		parent.addView(w.getObject(), new BALayout.LayoutParams(left, top, width, height));
		return w;
	}

	private static ConcreteViewWrapper wrap(Object view) {
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
	}

	private static int color(StateListDrawable d, int... state) {
		// Finds the drawable that matches the given states and reads its fill colour; passing no
		// states picks the default entry.
		return ((GradientDrawable) d.getStateDrawable(d.findStateDrawableIndex(state))).getColor().getDefaultColor();
	}

	@Test
	public void textSizing() throws Exception {
		// one label limited by its width, one by its height
		for (int[] size : new int[][] {{150, 100}, {500, 18}}) {
			LabelWrapper l = add(new LabelWrapper(), root, 0, 0, size[0], size[1]);
			l.setText("Conteo de inventario");
			v._settextsizelabel(l);
			float s = v._vtextsizeactual;
			// The chosen size is a multiple of 0.5 and fits, while half a step and a whole step
			// above it are reported as too big.
			assertEquals(0, s * 2 % 1, 0);
			assertFalse(v._checktextsizelabel(l, s));
			assertTrue(v._checktextsizelabel(l, s + 0.5f));
			assertTrue(v._checktextsizelabel(l, s + 1));
			assertTrue(v._vlabelheight > 0);
		}

		TextView t = new TextView(root.getContext());
		v._settextsize2(wrap(t), 0.8f);
		// getTextSize is in pixels; dividing by scaledDensity gives sp, which must be 0.8 of the
		// current size.
		assertEquals(v._vtextsizeactual * 0.8f, t.getTextSize() / t.getResources().getDisplayMetrics().scaledDensity, 0.01);
	}

	@Test
	public void viewStyles() throws Exception {
		ButtonWrapper on = add(new ButtonWrapper(), root, 0, 0, 100, 40);
		ButtonWrapper off = add(new ButtonWrapper(), root, 0, 50, 100, 40);
		off.setEnabled(false);
		v._setviewstyle(wrap(on.getObject()));
		v._setviewstyle(wrap(off.getObject()));
		// Enabled and disabled buttons each get their own text colour.
		assertEquals(v._boton_enabled_text_color, on.getTextColor());
		assertEquals(v._boton_disabled_text_color, off.getTextColor());
		StateListDrawable sld = (StateListDrawable) on.getObject().getBackground();
		// Pressed and enabled, enabled alone, and no state each map to their own background
		// colour.
		assertEquals(v._boton_pressed_background_color, color(sld, android.R.attr.state_pressed, android.R.attr.state_enabled));
		assertEquals(v._boton_enabled_background_color, color(sld, android.R.attr.state_enabled));
		assertEquals(v._boton_disabled_background_color, color(sld));

		EditTextWrapper e = add(new EditTextWrapper(), root, 0, 100, 200, 60);
		v._setviewstyle(wrap(e.getObject()));
		assertEquals(v._textedit_hint_color, e.getObject().getCurrentHintTextColor());
		// Edit texts get the hint colour, top-left gravity and left padding.
		assertEquals(Gravity.TOP | Gravity.LEFT, e.getGravity());
		assertEquals(v._textedit_padding_left, e.getObject().getPaddingLeft());

		// With a label height of 40, single-line items get twice that (80) and two-line items 3.5
		// times (140).
		v._vlabelheight = 40;
		ListViewWrapper list = add(new ListViewWrapper(), root, 0, 200, 300, 400);
		v._setviewstyle(wrap(list.getObject()));
		assertEquals(80, list.getSingleLineLayout().getItemHeight());
		assertEquals(140, list.getTwoLinesLayout().getItemHeight());
		assertEquals(140, list.getTwoLinesAndBitmap().getItemHeight());
		assertEquals(Common.DipToCurrent(10), list.getObject().getDividerHeight());

		PanelWrapper base = add(new PanelWrapper(), root, 0, 600, 200, 90);
		LabelWrapper props = new LabelWrapper();
		props.Initialize(ba, "");
		b4xfloattextfield field = new b4xfloattextfield();
		// The float text field builds its views inside base from props and an empty map, as the
		// designer would, before the style is applied.
		field._initialize(ba, null, "campo");
		field._designercreateview(base, props, new HashMap<>());
		v._setb4xviewstyle(field);
		assertEquals(v._textedit_text_color, field._gettextfield().getTextColor());
		assertEquals(v._textedit_padding_left, ((View) field._gettextfield().getObject()).getPaddingLeft());
		assertEquals(v._textedit_background_color, ((GradientDrawable) ((View) field._gettextfield().getObject()).getBackground()).getColor().getDefaultColor());
	}

	@Test
	public void shadowRotationMarginsAndParents() throws Exception {
		PanelWrapper panel = add(new PanelWrapper(), root, 0, 0, 300, 300);
		LabelWrapper l = add(new LabelWrapper(), panel.getObject(), 10, 20, 100, 30);
		l.setText("Hola");
		// The shadow is a copy of the text inserted before the label in the same parent, so it
		// draws behind it, shifted by the shadow padding from the label's 10,20.
		v._addshadow(wrap(l.getObject()));
		assertEquals(2, panel.getObject().getChildCount());
		assertSame(l.getObject(), panel.getObject().getChildAt(1));
		TextView shadow = (TextView) panel.getObject().getChildAt(0);
		assertEquals("Hola", shadow.getText().toString());
		assertEquals(v._shadow_color, shadow.getCurrentTextColor());
		BALayout.LayoutParams lp = (BALayout.LayoutParams) shadow.getLayoutParams();
		assertEquals(10 + v._shadow_padding_left, lp.left);
		assertEquals(20 + v._shadow_padding_top, lp.top);

		TextView orphan = new TextView(root.getContext());
		orphan.setText("Sola");
		int before = root.getChildCount();
		// A view with no parent gets its shadow appended to the activity's root layout.
		v._addshadow(wrap(orphan));
		assertEquals("Sola", ((TextView) root.getChildAt(before)).getText().toString());

		v._rotarview(wrap(l.getObject()), 45f);
		assertEquals(45f, l.getObject().getRotation(), 0);
		// _setmargenes sets padding, in left, top, right, bottom order.
		v._setmargenes(wrap(l.getObject()), 1, 2, 3, 4);
		View lv = l.getObject();
		assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {lv.getPaddingLeft(), lv.getPaddingTop(), lv.getPaddingRight(), lv.getPaddingBottom()});

		// The activity is the root layout given to the BA, and the parent is the panel holding the
		// label.
		assertSame(root, v._getactivity().getObject());
		assertSame(panel.getObject(), v._getparent(wrap(l.getObject())).getObject());
	}
}
