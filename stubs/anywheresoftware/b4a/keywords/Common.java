// Stand-in for the runtime's keywords, written from the calls in this project: colours, units,
// dates, files, dialogs, resumable subs (Sleep, Wait For) and the process.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final Object Null = null;
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int Transparent = 0;
		public static final int Black = 0xFF000000;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class Bit {
		public static int Or(int n1, int n2) {
			return n1 | n2;
		}
	}

	public static class Gravity {
		public static final int TOP = android.view.Gravity.TOP;
		public static final int LEFT = android.view.Gravity.LEFT;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static class DateTime {
		private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

		public static void setDateFormat(String pattern) {
			dateFormat = new SimpleDateFormat(pattern, Locale.US);
		}

		public static long DateParse(String date) throws ParseException {
			return dateFormat.parse(date).getTime();
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class File {
		public static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirDefaultExternal() {
			return BA.applicationContext.getExternalFilesDir(null).toString();
		}
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * BALayout.getDeviceScale());
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A random number from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + (int) (Math.random() * (max - min));
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
		// Grouping is off in this stub, so 1234.5 gives "1234.5", while the runtime's NumberFormat
		// groups thousands, as in "1,234.5".
		f.setGroupingUsed(false);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
		return list;
	}

	public static void LogImpl(String id, String text, int color) {
		// The id and color are ignored here, while the runtime shows the log line in the given
		// color.
		BA.LogInfo(text);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** Calls the sub of the module (a class with a processBA) later, on the main thread. */
	public static void CallSubDelayed2(BA ba, Object module, String sub, Object argument) throws Exception {
		// Unlike the runtime, which starts a service that isn't running or waits for a paused
		// activity to resume, this stub only reads the module's processBA field and raises the sub
		// on it.
		BA target = (BA) ((Class<?>) module).getField("processBA").get(null);
		target.raiseEventFromDifferentThread(argument, null, 0, sub, true, new Object[] {argument});
	}

	/** Resumes the sub after the delay, on the main thread. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(() -> BA.resumeSub(ba, sub, null), milliseconds);
	}

	/** Resumes the sub when the event is raised by the sender, with the event's parameters. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		BA.waitFor(event, ba, sub, sender);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}

	/** Ends the process as Android does; the activity has already been finished. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
