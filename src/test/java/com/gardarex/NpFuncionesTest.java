/*
 * Checks npfunciones under Robolectric against a process BA built from a fresh activity. It covers
 * name joining, splitting, date formatting, the cipher, age, shuffling, UUIDs, the maps intent,
 * bitmap resizing and vibration.
 */
package com.gardarex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NpFuncionesTest {
	private BA process;
	private npfunciones f;

	@Before
	public void setUp() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// A null layout and a null processBA make this the process BA.
		process = new BA(a.getApplicationContext(), null, null, "garnerel.sac.conteo", "garnerel.sac.conteo.main");
		f = new npfunciones();
		f._initialize(process);
	}

	@Test
	public void stringRules() throws Exception {
		// The second argument comes first, then the third, then the first; parts are trimmed and
		// blank ones dropped.
		assertEquals("Lopez Juan Perez", f._nombrecompleto("Perez", "Lopez", "Juan"));
		assertEquals("Juan Perez", f._nombrecompleto(" Perez ", " ", " Juan"));
		assertEquals("Lopez", f._nombrecompleto("", "Lopez", " "));

		// Empty fields are kept, the trailing one included, so "12::ab::::x::" gives five items.
		assertEquals(Arrays.asList("12", "ab", "", "x", ""), f._split("12::ab::::x::", "::").getObject());
		assertEquals(Arrays.asList("abc"), f._split("abc", "::").getObject());

		// yyyyMMdd becomes dd/MM/yyyy, and empty input stays empty.
		assertEquals("15/03/2024", f._fechafromdatabase("20240315"));
		assertEquals("", f._fechafromdatabase(""));

		// An empty key returns the text unchanged; any other key keeps the length but changes the
		// result, and different keys give different results.
		assertEquals("Hola Mundo", f._cifrar("Hola Mundo", "", 0));
		String c = f._cifrar("Hola Mundo", "CLAVE", 0);
		assertEquals(10, c.length());
		assertNotEquals("Hola Mundo", c);
		assertNotEquals(c, f._cifrar("Hola Mundo", "OTRA", 0));
	}

	@Test
	public void edadAndBarajear() throws Exception {
		DateTimeFormatter ymd = DateTimeFormatter.ofPattern("yyyyMMdd");
		LocalDate born = LocalDate.now().minusYears(30);
		// Born 30 years ago tomorrow means the birthday has not come yet, so the age is 29;
		// yesterday gives 30, and empty input gives "0".
		assertEquals("29", f._edad(born.plusDays(1).format(ymd)));
		assertEquals("30", f._edad(born.minusDays(1).format(ymd)));
		assertEquals("0", f._edad(""));

		// _barajear(20) must hold 1 to 20 once each, in an order other than ascending.
		int[] shuffled = f._barajear(20);
		int[] sorted = shuffled.clone();
		Arrays.sort(sorted);
		int[] expected = new int[20];
		Arrays.setAll(expected, i -> i + 1);
		assertArrayEquals(expected, sorted);
		assertFalse(Arrays.equals(expected, shuffled));
	}

	@Test
	public void deviceCalls() throws Exception {
		String uuid = f._getuuid();
		assertEquals(36, uuid.length());
		// Each call gives a new 36-character UUID.
		assertNotEquals(uuid, f._getuuid());

		assertEquals(Uri.parse("geo:1,2"), f._parseuri("geo:1,2"));

		Intent i = f._googlemapsnavegar(19.4, -99.1).getObject();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("google.navigation:q=19.4,-99.1", i.getDataString());
		assertEquals("com.google.android.apps.maps", i.getPackage());

		BitmapWrapper bmp = new BitmapWrapper();
		bmp.InitializeMutable(10, 10);
		BitmapWrapper r = f._resizebitmap(bmp, 30, 20);
		assertEquals(30, r.getObject().getWidth());
		assertEquals(20, r.getObject().getHeight());

		Vibrator v = (Vibrator) process.context.getSystemService("vibrator");
		// Pattern 100, 200 with repeat index 0, so the vibration loops until it is cancelled.
		f._vibrar(100, 200);
		assertTrue(shadowOf(v).isVibrating());
		assertArrayEquals(new long[] {100, 200}, shadowOf(v).getPattern());
		assertEquals(0, shadowOf(v).getRepeat());
		f._cancelarvibracion();
		assertFalse(shadowOf(v).isVibrating());
		assertTrue(shadowOf(v).isCancelled());
	}
}
