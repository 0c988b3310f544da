/*
 * Bundles B4A helper routines: shuffling integer arrays, a key-based character substitution, age
 * and date-string formatting, UUIDs, Android intents and URIs, bitmap scaling, styled toasts,
 * string splitting and vibrator control. Callers must call _initialize with a BA before anything
 * else. It creates this instance's BA and loads the sub table once into the static htSubs shared
 * by every instance. Methods that touch ba or getActivityBA depend on that setup, while the rest
 * only work on strings, arrays or wrappers. callSub never dispatches a sub.
 */
package com.gardarex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class npfunciones extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled by the first instance to initialize, then passed to the BA constructor of every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.gardarex.npfunciones");
            // Only the first initialization scans the class for subs. Later instances reuse the
            // cached table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is invoked directly by reflection. Otherwise it is raised
        // as an event. Either way _class_globals runs, and it only returns "".
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.gardarex.npfunciones.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.gardarex.nphttputils2service _nphttputils2service = null;
public garnerel.sac.conteo.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
return "";
}
// Fills an array with 1..iHasta and shuffles it in place
public int[]  _barajear(int _ihasta) throws Exception{
int[] _recarreglo = null;
int _a = 0;
int _m = 0;
int _r = 0;
_recarreglo = new int[_ihasta];
{
final int step3 = 1;
// Fills positions with 1..n, so each value appears once. For example, n = 4 gives {1,2,3,4}. With
// n = 0 both loops are skipped and an empty array is returned.
final int limit3 = _recarreglo.length-1;
_a = 0 ;
for (;(step3 > 0 && _a <= limit3) || (step3 < 0 && _a >= limit3) ;_a = _a + step3  ) {
_recarreglo[_a] = _a + 1;
 }
};
{
final int step6 = 1;
final int limit6 = _recarreglo.length-1;
_a = 0 ;
for (;(step6 > 0 && _a <= limit6) || (step6 < 0 && _a >= limit6) ;_a = _a + step6  ) {
// Rnd's upper bound is exclusive, so m lies in a..n-1 and each slot swaps with itself or a later
// one. This keeps every value present exactly once.
_m = anywheresoftware.b4a.keywords.Common.Rnd(_a,_ihasta);
_r = _recarreglo[_a];
_recarreglo[_a] = _recarreglo[_m];
_recarreglo[_m] = _r;
 }
};
return _recarreglo;
}
public String  _cancelarvibracion() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _cs = null;
_cs = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cs.Target = _cs.GetContext(ba);
_cs.Target = _cs.RunMethod2("getSystemService","vibrator","java.lang.String");
_cs.RunMethod("cancel");
return "";
}
// Substitutes each character through the tripled alphabet rotated by the key's first letter
public String  _cifrar(String _cadena,String _palabra,int _tipo) throws Exception{
String _abc = "";
int _largoclave = 0;
int _l = 0;
int _l2 = 0;
int _l3 = 0;
int _l1 = 0;
int _i = 0;
String _newh = "";
String _newentero = "";
String _letra = "";
// tipo 1 selects the uppercase set, tipo 2 uppercase plus digits, and any other value the long
// mixed set.
if (_tipo==1) { 
_abc = "ABCDEFGHIJKLMNOPQRUTUVWXYZ";
 }else {
_abc = "ABCDEFGHIJKLMNÑOPQRUTUVWXYZ abcdefghijklmnñopqrstuvwxyz1234567890|°!#$%&/()=?¿¡+*{}][";
 };
if (_tipo==2) { 
_abc = "ABCDEFGHIJKLMNOPQRUTUVWXYZ0123456789";
 };
// Tripling lets the summed offsets below run past one alphabet length and still land on a
// character.
_abc = _abc+_abc+_abc;
// With an empty key, the input is returned unchanged.
if (_palabra.length()>0) { 
_largoclave = _palabra.length();
_l = _abc.indexOf(_palabra.substring(0,1));
// A first key letter that is not found (-1) or sits at index 0 is treated as position 1.
if (_l<=0) { 
_l = 1;};
_l1 = _cadena.length()-1;
// newh is the alphabet rotated left by l, then tripled.
_newh = _abc.substring(_l)+_abc.substring(0,_l);
_newh = _newh+_newh+_newh;
{
final int step16 = 1;
final int limit16 = _l1;
_i = 0 ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_letra = _cadena.substring(_i,_i+1);
_l2 = _abc.indexOf(_letra);
// A character missing from abc, or at index 0, takes the current output length plus one as its
// position.
if (_l2<=0) { 
_l2 = _newentero.length()+1;
 };
// The offset grows with the character's index, so repeated letters encode differently. For
// example, with tipo 1, key "C" and input "B": l=2, key length 1, i=0, l2=1, so l3=4 and newh[4]
// is abc[6], "G".
_l3 = _l+_largoclave+_i+_l2;
_letra = _newh.substring(_l3,_l3+1);
_newentero = _newentero+_letra;
 }
};
_cadena = _newentero;
 };
return _cadena;
}
// Age in whole years from a yyyyMMdd date
public String  _edad(String _sfnac) throws Exception{
if ((_sfnac).equals("") == false) { 
// Sets the shared DateTime format so that DateParse reads yyyyMMdd. The change remains for later
// DateTime calls.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
// Returns only the Years field of the period from the parsed date to now. Empty input gives "0".
return BA.NumberToString(_dateutils._periodbetween(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sfnac),anywheresoftware.b4a.keywords.Common.DateTime.getNow()).Years);
 }else {
return BA.NumberToString(0);
 }
}
public String  _fechafromdatabase(String _sfecha) throws Exception{
String _fecha = "";
if ((_sfecha).equals("") == false) { 
// Rearranges yyyyMMdd into dd/MM/yyyy. Empty input returns "", and input shorter than eight
// characters throws.
_fecha = _sfecha.substring(6,8)+"/"+_sfecha.substring(4,6)+"/"+_sfecha.substring(0,4);
 };
return _fecha;
}
public String  _getuuid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls java.util.UUID.randomUUID through reflection and returns its string form.
_r.Target = _r.RunStaticMethod("java.util.UUID","randomUUID",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_r.RunMethod("toString"));
}
public anywheresoftware.b4a.objects.IntentWrapper  _googlemapsnavegar(double _latitude,double _longitude) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4j.object.JavaObject _javaintent = null;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
// Builds an ACTION_VIEW intent for turn-by-turn navigation. The caller must start it.
_intent1.Initialize(_intent1.ACTION_VIEW,"google.navigation:q="+BA.NumberToString(_latitude)+","+BA.NumberToString(_longitude));
_javaintent = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _intent1.getObject());
// Restrict the intent to the Google Maps app
_javaintent.RunMethod("setPackage",new Object[]{"com.google.android.apps.maps"});
return _intent1;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _nombrecompleto(String _ap,String _am,String _n) throws Exception{
String _t1 = "";
// Order is am, then n, then ap. Each part is trimmed, blank parts are skipped, and parts are
// joined by single spaces. For example, ("X","Y","Z") gives "Y Z X".
if ((_am.trim()).equals("") == false) { 
_t1 = _am.trim();};
if ((_n.trim()).equals("") == false) { 
if ((_t1.trim()).equals("") == false) { 
_t1 = _t1+" ";};
_t1 = _t1+_n.trim();}
;
if ((_ap.trim()).equals("") == false) { 
if ((_t1.trim()).equals("") == false) { 
_t1 = _t1+" ";};
_t1 = _t1+_ap.trim();}
;
return _t1;
}
public Object  _parseuri(String _s) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Returns the parsed android.net.Uri as a plain Object.
return _ref.RunStaticMethod("android.net.Uri","parse",new Object[]{_s},new String[]{"java.lang.String"});
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _newwidth,int _newheight) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _resizedbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_resizedbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_resizedbmp.InitializeMutable(_newwidth,_newheight);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_resizedbmp.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(0,0,_newwidth,_newheight);
// The null source rectangle draws the whole bitmap stretched into the new size, so the aspect
// ratio is not kept.
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
return _resizedbmp;
}
// Shows a toast with a rounded colored background, optionally centered
public String  _showmessage(Object _text,boolean _longamount,int _fondo,boolean _centered) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _t = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// True selects LENGTH_LONG, false LENGTH_SHORT.
_t = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.widget.Toast")).RunMethod("makeText",new Object[]{_jo.getObject(),_text,(_longamount==anywheresoftware.b4a.keywords.Common.True)?(android.widget.Toast.LENGTH_LONG):(android.widget.Toast.LENGTH_SHORT)}));
_v = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_t.RunMethod("getView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Replaces the toast view's background with the fondo color and a 20dip corner radius.
_cd.Initialize(_fondo,anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_v.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
if (_centered) { 
// Centers the toast on both axes with zero offsets.
_t.RunMethod("setGravity",new Object[]{anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL),0,0});};
_t.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public anywheresoftware.b4a.objects.collections.List  _split(String _url,String _sub) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _p = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_p = _url.indexOf(_sub);
while ((_p>-1)) {
final String _suburl = _url.substring(0,_p);
// Skips past the separator. Math.max keeps an empty separator advancing one character per match,
// so the loop ends.
_url = _url.substring((int) (_p+Math.max(1,_sub.length())));
_l.Add(_suburl);
_p = _url.indexOf(_sub);
 }
// The remainder is always added. For example, "a,b,,c" split on "," gives a, b, empty, c. Input
// without the separator gives a one-item list.
_l.Add(_url);
return _l;
}
// Vibrates with the pattern (t1, t2), repeating from index 0
public String  _vibrar(long _t1,long _t2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _cs = null;
_cs = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cs.Target = _cs.GetContext(ba);
_cs.Target = _cs.RunMethod2("getSystemService","vibrator","java.lang.String");
// Android reads the pattern as wait t1 ms, then vibrate t2 ms. Repeat index 0 loops it until
// _cancelarvibracion cancels the vibrator.
_cs.RunMethod4("vibrate",new Object[]{new long[]{_t1,_t2},0},new String[]{"[J","java.lang.int"});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports every sub name as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
