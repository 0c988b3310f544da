// Stand-in for the runtime's Msgbox: the message boxes on screen, closed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	public static final ArrayList<Dialog> visible = new ArrayList<>();

	public static void dismiss(boolean includeProgress) {
		isDismissing = true;
		for (Dialog d : new ArrayList<>(visible))
			d.dismiss();
		visible.clear();
		if (includeProgress)
			Common.ProgressDialogHide();
	}
}
