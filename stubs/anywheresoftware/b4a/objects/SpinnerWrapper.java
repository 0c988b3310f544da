// Stand-in for the runtime's Spinner: a list of strings with colours and size, and the itemclick
// event when an item is chosen.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		int textColor = 0xFF000000, dropdownTextColor = 0xFF000000, dropdownBackground = 0xFFFFFFFF;
		float textSize = 16;
		final ArrayAdapter<String> adapter;

		public B4ASpinner(Context context) {
			super(context, MODE_DROPDOWN);
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return style(super.getView(position, convertView, parent), textColor, 0);
				}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					return style(super.getDropDownView(position, convertView, parent), dropdownTextColor, dropdownBackground);
				}
			};
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(adapter);
		}

		private View style(View v, int color, int background) {
			TextView tv = (TextView) v;
			tv.setTextColor(color);
			tv.setTextSize(textSize);
			tv.setBackgroundColor(background);
			return v;
		}
	}

	@Override
	protected B4ASpinner create(Context context) {
		return new B4ASpinner(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_itemclick"))
			getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEventFromUI(getObject(), eventName + "_itemclick", position, getObject().adapter.getItem(position));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
	}

	public void Add(String item) {
		getObject().adapter.add(item);
	}

	public void Clear() {
		getObject().adapter.clear();
	}

	public int getSize() {
		return getObject().adapter.getCount();
	}

	public String getSelectedItem() {
		return getObject().getSelectedItemPosition() < 0 ? "" : getObject().adapter.getItem(getObject().getSelectedItemPosition());
	}

	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}

	public void setTextColor(int color) {
		getObject().textColor = color;
		getObject().adapter.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		getObject().dropdownTextColor = color;
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().dropdownBackground = color;
	}

	public void setTextSize(float size) {
		getObject().textSize = size;
		getObject().adapter.notifyDataSetChanged();
	}
}
