// Stand-in for androidx.core's CompoundButtonCompat, which no registry here serves: on the API
// levels this app runs on, the button tints itself.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public class CompoundButtonCompat {
	public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
		// Always calls the platform method, which exists only from API 21; androidx's version also
		// tints older buttons that support it.
		button.setButtonTintList(tint);
	}
}
