/*
 * Wraps one SQLite connection for B4A code: initialization builds the BA context, runs
 * class_globals to create the SQL object, then opens the database file. Query and non-query
 * helpers catch exceptions, store them with setLastException and return false or Null instead of
 * throwing. Transaction calls pass straight through, so callers begin, mark successful, then end,
 * in that order.
 */
package com.gardarex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class npsqllite extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Static, so every instance shares the sub table loaded on the first initialization.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public SQL _oconexión = null;
	public b4a.example.dateutils _dateutils = null;
	public com.gardarex.nphttputils2service _nphttputils2service = null;
	public garnerel.sac.conteo.xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.gardarex.npsqllite");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}

		}
		// Both branches run class_globals, which replaces _oconexión, so initializing again drops
		// the earlier SQL object.
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals",
					com.gardarex.npsqllite.class)
					.invoke(this, new Object[] { null });
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _class_globals() throws Exception {
		_oconexión = new SQL();
		return "";
	}

	public boolean _ejecutarnonquery(String _ssql) throws Exception {
		boolean _blnresultado = false;
		try {

			_oconexión.ExecNonQuery(_ssql);
			// Reached only if ExecNonQuery returned without throwing.
			_blnresultado = true;
		} catch (Exception e) {
			ba.setLastException(e);
			_blnresultado = false;
		}

		return _blnresultado;
	}

	public boolean _ejecutarnonquery2(String _ssql, Object[] _arrvalores)
			throws Exception {
		boolean _blnresultado = false;
		try {

			// The values become a List, which the SQL library binds to the statement's
			// placeholders.
			_oconexión.ExecNonQuery2(_ssql, Common.ArrayToList(_arrvalores));
			_blnresultado = true;
		} catch (Exception e) {
			ba.setLastException(e);
			_blnresultado = false;
		}

		return _blnresultado;
	}

	public Object _ejecutarquery(String _ssql) throws Exception {
		Object _oresultado = null;
		try {

			_oresultado = _oconexión.ExecQuery(_ssql);
		} catch (Exception e) {
			ba.setLastException(e);
			_oresultado = Common.Null;
		}

		return _oresultado;
	}

	public Object _ejecutarquery2(String _ssql, Object[] _arrvalores)
			throws Exception {
		Object _oresultado = null;
		try {

			// The array must really be a String[]; any other runtime type fails the cast, which is
			// caught and yields Null.
			_oresultado = _oconexión.ExecQuery2(_ssql,
					(String[]) _arrvalores);
		} catch (Exception e) {
			ba.setLastException(e);
			_oresultado = Common.Null;
		}

		return _oresultado;
	}

	public String _ejecutartransaccion() throws Exception {
		// Only marks success; changes commit when EndTransaction runs, and without this call they
		// roll back.
		_oconexión.TransactionSuccessful();
		return "";
	}

	public String _finalizartransaccion() throws Exception {
		_oconexión.EndTransaction();
		return "";
	}

	public String _iniciartransaccion() throws Exception {
		_oconexión.BeginTransaction();
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args)
			throws Exception {
		// Stores the sender but dispatches nothing, so every sub name reports SubNotFound.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public String _initialize(BA _ba, String _sdir, String _sbasename)
			throws Exception {
		innerInitialize(_ba);
		// An empty directory falls back to the default external directory
		if (_sdir.equals(""))
			_sdir = Common.File.getDirDefaultExternal();
		// The true flag creates the database file when it does not exist.
		_oconexión.Initialize(_sdir, _sbasename, true);
		return "";
	}
}
