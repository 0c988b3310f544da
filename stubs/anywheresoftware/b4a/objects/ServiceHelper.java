// Stand-in for the runtime's ServiceHelper: this app has no starter service to wait for, so the
// activity goes on to its first layout at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True when the activity may go on; it then posts its own first-layout task. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean fromBackground) {
			// Always true, and every argument is ignored, afterStarter included; the runtime's
			// helper returns false while its starter service is still starting, and runs
			// afterStarter itself once it is up.
			return true;
		}
	}
}
