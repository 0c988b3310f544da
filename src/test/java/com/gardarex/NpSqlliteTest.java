/*
 * Runs npsqllite against a real SQLite file under Robolectric. Each test opens test.db in the
 * activity's files folder and creates table t. The tests then check commit and rollback, query
 * results, how failures are reported through the process BA's last exception, and that an empty
 * folder selects the default external one.
 */
package com.gardarex;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NpSqlliteTest {
	private BA process;
	private npsqllite db;

	@Before
	public void setUp() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		process = new BA(a.getApplicationContext(), null, null, "garnerel.sac.conteo", "garnerel.sac.conteo.main");
		db = new npsqllite();
		db._initialize(process, a.getFilesDir().getPath(), "test.db");
		assertTrue(db._ejecutarnonquery("CREATE TABLE t (id INTEGER, name TEXT)"));
	}

	private int count(int id) throws Exception {
		// Counts rows with id bound as a string parameter, and closes the cursor before returning.
		Cursor c = (Cursor) db._ejecutarquery2("SELECT * FROM t WHERE id = ?", new String[] {"" + id});
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void transactionCommitsOrRollsBack() throws Exception {
		db._iniciartransaccion();
		assertTrue(db._ejecutarnonquery2("INSERT INTO t VALUES (?, ?)", new Object[] {1, "uno"}));
		db._ejecutartransaccion();
		db._finalizartransaccion();

		// Without _ejecutartransaccion before _finalizartransaccion, the insert of id 2 is rolled
		// back, while id 1 was committed.
		db._iniciartransaccion();
		assertTrue(db._ejecutarnonquery2("INSERT INTO t VALUES (?, ?)", new Object[] {2, "dos"}));
		db._finalizartransaccion();

		assertEquals(1, count(1));
		assertEquals(0, count(2));
	}

	@Test
	public void queriesAndErrors() throws Exception {
		Cursor c = (Cursor) db._ejecutarquery("SELECT * FROM t");
		assertEquals(0, c.getCount());
		c.close();

		// Failures return false or null instead of throwing, and each one stores a new
		// SQLiteException as the last exception.
		assertFalse(db._ejecutarnonquery("INSERT INTO nada VALUES (1)"));
		Exception e = Common.LastException(process);
		assertTrue(e instanceof SQLiteException);
		assertNull(db._ejecutarquery("SELECT * FROM nada"));
		assertNotSame(e, process.getLastException());
	}

	@Test
	public void emptyDirUsesDefaultExternal() throws Exception {
		npsqllite ext = new npsqllite();
		ext._initialize(process, "", "ext.db");
		assertTrue(ext._ejecutarnonquery("CREATE TABLE x (a INTEGER)"));
		assertTrue(new File(Common.File.getDirDefaultExternal(), "ext.db").exists());
	}
}
