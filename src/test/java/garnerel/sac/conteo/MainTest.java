/*
 * Drives main as Robolectric starts it, and checks the first-start setup, the back key, the
 * configuration dialog and a failed HTTP job. newProcess resets main's statics before each test,
 * so every test sees a first start. start builds the activity and idles the looper for 100 ms so
 * that posted and delayed calls run. prefs reads the default SharedPreferences that main writes.
 */
package garnerel.sac.conteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.time.Duration;

/** The app's jobs through main, as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/** A new process: main's statics as they are before its first start. */
	@Before
	public void newProcess() throws Exception {
		main.processBA = null;
		main.mostCurrent = null;
		main.isFirst = true;
		// processGlobalsRun is private, so it is reset through reflection.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	private static main start() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return m;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static SharedPreferences prefs(main m) {
		return PreferenceManager.getDefaultSharedPreferences(m);
	}

	@Test
	public void startStoresUuidOnceAndBackEndsTheApp() {
		main first = start();
		String uuid = prefs(first).getString("ServicesUUID", "");
		assertEquals(36, uuid.length());
		assertEquals(main._servicehost, prefs(first).getString("ServicesHost", ""));
		assertTrue(first._ctrmainingresar.getEnabled());
		assertTrue(first._vistas._vtextsizeactual > 0);
		first.finish();

		// A second start must reuse the stored UUID rather than make a new one.
		main second = start();
		assertEquals(uuid, prefs(second).getString("ServicesUUID", ""));
		assertEquals(uuid, main._uuid);

		// Back ends the activity and kills the process, which Robolectric's ShadowProcess records
		// instead of exiting.
		second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(second.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void configurationDialogShowsHostAndUuidAndCerrarSavesNothing() {
		main m = start();
		String host = main._servicehost;
		m._ctrmainconfiguracion.getObject().performClick();
		idle();
		assertEquals(host, m._ctrcfgserviceshost._gettextfield().getText());
		assertEquals(main._uuid, m._ctrcfguuid._gettextfield().getText());
		assertFalse(((View) m._ctrcfguuid._gettextfield().getObject()).isEnabled());

		// Editing the host and then closing with Cerrar must leave both the value main holds and
		// the stored value unchanged, and must remove the dialog.
		m._ctrcfgserviceshost._gettextfield().setText("http://127.0.0.1:1/otro");
		find(m.getWindow().getDecorView(), "Cerrar").performClick();
		idle();
		assertEquals(host, main._servicehost);
		assertEquals(host, prefs(m).getString("ServicesHost", ""));
		assertEquals(null, find(m.getWindow().getDecorView(), "Cerrar"));
	}

	@Test
	public void failedRowRequestHidesItsProgressDialog() throws Exception {
		main m = start();
		anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(m.activityBA, "Obteniendo inventario...", false);
		Dialog progress = ShadowDialog.getLatestDialog();
		com.gardarex.nphttpjob job = new com.gardarex.nphttpjob();
		// A job named as main's row request and targeted at main. Failing it makes CallSubDelayed2
		// queue JobDone, which idle then runs, and that must hide the progress dialog.
		job._initialize(main.processBA, main._job_getifrows, main.getObject());
		job._complete(false, "Sin conexión", null);
		idle();
		assertFalse(progress.isShowing());
	}

	private static Button find(View v, String text) {
		// Depth-first search for the first Button whose text equals the given text exactly;
		// returns null if there is none.
		if (v instanceof Button && ((Button) v).getText().toString().equals(text))
			return (Button) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = find(((ViewGroup) v).getChildAt(i), text);
				if (b != null)
					return b;
			}
		return null;
	}
}
