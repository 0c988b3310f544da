// Stand-in for the B4XDialog view, written from its calls in this project: a dialog drawn over
// the activity, with a title bar, the caller's panel and a button for each non-empty text. A
// button closes it and raises complete, with XUI's response for that button, from the object that
// the show call returned. Its members keep the names that its callers use.
package garnerel.sac.conteo;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass {
	/** The title. */
	public String _title = "";
	/** The dialog's background colour. */
	public int _backgroundcolor = 0xFFFFFFFF;
	/** The title bar's colour and its text colour. */
	public int _titlebarcolor = 0xFF555555, _titlebartextcolor = 0xFFFFFFFF;
	/** The buttons' colour and their text colour. */
	public int _buttonscolor = 0xFF555555, _buttonstextcolor = 0xFFFFFFFF;
	/** The font of the title and the buttons. */
	public B4XViewWrapper.B4XFont _font = B4XViewWrapper.XUI.CreateDefaultFont(15);
	private ViewGroup parent;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.ba = new BA(ba, this, null, "garnerel.sac.conteo.b4xdialog");
		this.parent = (ViewGroup) parent.getObject();
		return "";
	}

	/** Shows the content with the yes, no and cancel buttons; returns the sender of complete. */
	public Object _showcustom(B4XViewWrapper content, Object yes, Object no, Object cancel) {
		// The library returns a ResumableSub that completes with the response; this returns a
		// plain object whose only use is as the sender of complete.
		final Object sender = new Object();
		final PanelWrapper shade = new PanelWrapper();
		shade.Initialize(ba, "");
		shade.getObject().setBackgroundColor(0x80000000);
		shade.getObject().setClickable(true);
		// above the activity's views, buttons included
		shade.getObject().setElevation(Common.DipToCurrent(24));
		int width = content.getWidth(), titleHeight = Common.DipToCurrent(40), buttonHeight = Common.DipToCurrent(50);
		int height = titleHeight + content.getHeight() + buttonHeight;
		PanelWrapper box = new PanelWrapper();
		box.Initialize(ba, "");
		box.getObject().setBackgroundColor(_backgroundcolor);
		TextView title = new TextView(ba.context);
		title.setText(_title);
		title.setGravity(Gravity.CENTER);
		title.setBackgroundColor(_titlebarcolor);
		title.setTextColor(_titlebartextcolor);
		title.setTypeface(_font.ToNativeFont());
		title.setTextSize(_font.getSize());
		box.AddView(title, 0, 0, width, titleHeight);
		box.AddView((View) content.getObject(), 0, titleHeight, width, content.getHeight());
		Object[] texts = {yes, no, cancel};
		int[] responses = {B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative, B4XViewWrapper.XUI.DialogResponse_Cancel};
		int right = width;
		for (int i = texts.length - 1; i >= 0; i--) {
			String text = String.valueOf(texts[i]);
			if (text.isEmpty())
				continue;
			final int response = responses[i];
			Button b = new Button(ba.context);
			b.setText(text);
			b.setBackgroundColor(_buttonscolor);
			b.setTextColor(_buttonstextcolor);
			b.setTypeface(_font.ToNativeFont());
			b.setTextSize(_font.getSize());
			int w = Common.DipToCurrent(100);
			right -= w + Common.DipToCurrent(5);
			box.AddView(b, right, titleHeight + content.getHeight() + Common.DipToCurrent(5), w, buttonHeight - Common.DipToCurrent(10));
			b.setOnClickListener(v -> {
				parent.removeView(shade.getObject());
				ba.raiseEventFromUI(sender, "complete", response);
			});
		}
		int pw = parent.getWidth(), ph = parent.getHeight();
		shade.AddView(box.getObject(), Math.max(0, (pw - width) / 2), Math.max(0, (ph - height) / 2), width, height);
		parent.addView(shade.getObject(), new BALayout.LayoutParams(0, 0, pw, ph));
		return sender;
	}
}
