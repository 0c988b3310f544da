package garnerel.sac.conteo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstStartStoresUuidAndEnablesIngresar() {
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		main m = c.get();
		assertTrue(m._ctrmainingresar.getEnabled());
		String uuid = PreferenceManager.getDefaultSharedPreferences(m).getString("ServicesUUID", "");
		assertEquals(36, uuid.length());
		System.out.println("size " + m._vistas._vtextsizeactual + " h " + m._vistas._vlabelheight);
	}
}
