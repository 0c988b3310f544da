// Stand-in for the runtime's B4XView and XUI: any view behind one wrapper, panels, fonts and the
// asynchronous message boxes, which answer with the msgbox_result event.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private ConcreteViewWrapper view() {
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject());
	}

	private TextViewWrapper<TextView> textView() {
		return AbsObjectWrapper.ConvertToWrapper(new TextViewWrapper<TextView>(), getObject());
	}

	public String getText() {
		return textView().getText();
	}

	public void setText(CharSequence text) {
		textView().setText(text);
	}

	public int getTextColor() {
		return textView().getTextColor();
	}

	public void setTextColor(int color) {
		textView().setTextColor(color);
	}

	public float getTextSize() {
		return textView().getTextSize();
	}

	public void setFont(B4XFont font) {
		textView().setTypeface(font.typeface);
		textView().setTextSize(font.size);
	}

	public void setColor(int color) {
		view().setColor(color);
	}

	public void setEnabled(boolean enabled) {
		view().setEnabled(enabled);
	}

	public int getWidth() {
		return view().getWidth();
	}

	public int getHeight() {
		return view().getHeight();
	}

	/**
	 * The duration is ignored in this stub, so the view moves at once, while the runtime animates
	 * it over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ConcreteViewWrapper v = view();
		v.setLeft(left);
		v.setTop(top);
		v.setWidth(width);
		v.setHeight(height);
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, ba, (android.view.ViewGroup) getObject(), getWidth(), getHeight());
	}

	public static class B4XFont {
		Typeface typeface;
		float size;

		public Typeface ToNativeFont() {
			return typeface;
		}

		public float getSize() {
			return size;
		}
	}

	public static class XUI {
		public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
		public static final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE;
		public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;

		public static B4XFont CreateDefaultFont(float size) {
			return CreateFont(Typeface.DEFAULT, size);
		}

		public static B4XFont CreateDefaultBoldFont(float size) {
			return CreateFont(Typeface.DEFAULT_BOLD, size);
		}

		public static B4XFont CreateFont(Typeface typeface, float size) {
			B4XFont f = new B4XFont();
			f.typeface = typeface;
			f.size = size;
			return f;
		}

		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			p.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}

		/**
		 * Returns nothing in this stub, while the runtime's MsgboxAsync returns the dialog as an
		 * Object that the caller can wait on for msgbox_result.
		 */
		public void MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			Msgbox2Async(ba, message, title, "OK", "", "", null);
		}

		/** Shows the message with a button for each non-empty text; the dialog is the sender of msgbox_result. */
		public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
			BA activityBA = ba.sharedProcessBA.activityBA.get();
			final AlertDialog[] dialog = new AlertDialog[1];
			DialogInterface.OnClickListener answer = (d, which) -> ba.raiseEventFromUI(dialog[0], "msgbox_result", which);
			AlertDialog.Builder b = new AlertDialog.Builder(activityBA.context).setTitle(title).setMessage(message)
					.setOnCancelListener(d -> ba.raiseEventFromUI(dialog[0], "msgbox_result", DialogResponse_Cancel));
			if (!positive.isEmpty())
				b.setPositiveButton(positive, answer);
			if (!cancel.isEmpty())
				b.setNeutralButton(cancel, answer);
			if (!negative.isEmpty())
				b.setNegativeButton(negative, answer);
			if (icon != null && icon.IsInitialized())
				b.setIcon(new android.graphics.drawable.BitmapDrawable(activityBA.context.getResources(), icon.getObject()));
			dialog[0] = b.show();
			Msgbox.visible.add(dialog[0]);
			dialog[0].setOnDismissListener(d -> Msgbox.visible.remove(d));
			return dialog[0];
		}
	}
}
