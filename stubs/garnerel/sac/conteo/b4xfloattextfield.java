// Stand-in for the B4XFloatTextField view, written from its calls in this project: a text field
// with its hint above it and a line below it in the focused or the unfocused colour; it raises
// <event>_focuschanged on its module. Its members keep the names that its callers use.
package garnerel.sac.conteo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.Map;

public class b4xfloattextfield extends B4AClass.ImplB4AClass implements LayoutBuilder.DesignerCustomView {
	/** The line's colour while the field has the focus. */
	public int _focusedcolor = 0xFF2196F3;
	/** The line's colour while it has not. */
	public int _nonfocusedcolor = 0xFF808080;
	public int _hintcolor = 0xFF808080;
	/** Set by main on the host field; this stand-in has no use for it. */
	public boolean _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1;
	private String eventName;
	private TextView hint;
	private EditText field;
	private View line;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	public void _designercreateview(PanelWrapper base, LabelWrapper label, Map<String, Object> props) {
		int width = base.getWidth(), height = base.getHeight(), hintHeight = height / 3;
		hint = new TextView(ba.context);
		hint.setText(label.getObject().getHint());
		hint.setTextSize(12);
		field = new EditText(ba.context);
		field.setSingleLine(true);
		field.setText(label.getText());
		field.setBackground(null);
		line = new View(ba.context);
		base.AddView(hint, 0, 0, width, hintHeight);
		base.AddView(field, 0, hintHeight, width, height - hintHeight - Common.DipToCurrent(2));
		base.AddView(line, 0, height - Common.DipToCurrent(2), width, Common.DipToCurrent(2));
		// Only focuschanged is raised here; the library also raises textchanged and enterpressed.
		field.setOnFocusChangeListener((v, hasFocus) -> {
			paint(hasFocus);
			ba.raiseEvent(this, eventName + "_focuschanged", hasFocus);
		});
		paint(false);
	}

	private void paint(boolean focused) {
		line.setBackgroundColor(focused ? _focusedcolor : _nonfocusedcolor);
		hint.setTextColor(focused ? _focusedcolor : _hintcolor);
	}

	public B4XViewWrapper _gettextfield() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), field);
	}

	public String _gettext() {
		return field.getText().toString();
	}

	/** Pads the text inside its field. */
	public void setPadding(int left, int top, int right, int bottom) {
		field.setPadding(left, top, right, bottom);
	}
}
