// Stand-in for the runtime's EditText: one line, with the textchanged and enterpressed events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText create(Context context) {
		EditText et = new EditText(context);
		et.setSingleLine(true);
		return et;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_textchanged"))
			getObject().addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(getObject(), eventName + "_textchanged", old, s.toString());
				}
			});
		if (ba.subExists(eventName + "_enterpressed"))
			getObject().setOnEditorActionListener((v, actionId, event) -> {
				ba.raiseEventFromUI(v, eventName + "_enterpressed");
				return true;
			});
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public int getInputType() {
		return getObject().getInputType();
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void SelectAll() {
		getObject().selectAll();
	}

	public void setSelectionStart(int start) {
		getObject().setSelection(start);
	}
}
