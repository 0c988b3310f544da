// Stand-in for the runtime's Msgbox: the dialogs it shows, dismissed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> visible = new ArrayList<>();

	public static void dismiss(boolean includeProgress) {
		isDismissing = true;
		for (Dialog d : new ArrayList<>(visible))
			d.dismiss();
		visible.clear();
	}
}
