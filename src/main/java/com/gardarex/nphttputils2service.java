/*
 * Runs each job's POST on its own new thread and returns at once. The thread decides success from
 * the status code, reads the body or the error stream and builds an error text. It then posts
 * _complete to the main-thread handler, so the job and its target are only touched there.
 */
package com.gardarex;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * The service that sends the jobs: each POST runs off the main thread, and the job is completed on
 * the main thread with the answer's body, or with the error.
 */
public class nphttputils2service extends android.app.Service{
public static Class<?> getObject() {
return nphttputils2service.class;
}
@Override
public IBinder onBind(Intent intent) {
return null;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final BA _ba,final nphttpjob _job) throws Exception{
_ba.context.startService(new Intent(_ba.context,nphttputils2service.class));
new Thread(new Runnable() {
public void run() {
boolean _ok = false;
String _error = "";
byte[] _data = new byte[0];
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_job._link).openConnection();
_con.setRequestMethod("POST");
_con.setDoOutput(true);
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
_con.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
try (java.io.OutputStream _out = _con.getOutputStream()) {
_out.write(_job._postdata);
}
// Integer division keeps any 2xx as success: 204 / 100 is 2, while 302 / 100 is 3 and fails.
_ok = _con.getResponseCode() / 100 == 2;
try (java.io.InputStream _in = _ok ? _con.getInputStream() : _con.getErrorStream()) {
if (_in != null) _data = _in.readAllBytes();
}
// A 500 whose body is "x" gives "500 <message>: x"; a network failure instead leaves the
// exception's text from the catch.
if (!_ok) _error = _con.getResponseCode() + " " + _con.getResponseMessage() + (_data.length > 0 ? ": " + new String(_data, "UTF8") : "");
} catch (Exception e) {
_error = e.toString();
}
final boolean _success = _ok;
final String _errormessage = _error;
final byte[] _response = _data;
BA.handler.post(new Runnable() {
public void run() {
try {
_job._complete(_success,_errormessage,_response);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}).start();
return "";
}
}
