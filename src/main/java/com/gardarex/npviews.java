/*
 * Styles, sizes, shadows and rotates Android views from one shared set of defaults. _initialize
 * must run first: it builds the runtime BA and runs _class_globals, which fills the color, dip and
 * helper fields that the styling methods read. _setviewstyle and _setb4xviewstyle pick a styler by
 * the view's runtime class and pass it the matching default fields, while the explicit style
 * methods take their colors as arguments. _settextsizelabel measures one label to find the largest
 * text size that fits and the matching text height, and stores them in _vtextsizeactual and
 * _vlabelheight. _settextsize2, _setb4xtextsize2 and _setlistviewstyle scale their sizes from
 * those two values, so _settextsizelabel has to run before them.
 */
package com.gardarex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import garnerel.sac.conteo.b4xfloattextfield;
import garnerel.sac.conteo.xuiviewsutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances share the static sub table htSubs, but each one has its own BA and its own copy of
 * every default field below.
 */
public class npviews extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table for this class, loaded by reflection during the first instance's initialize and
     * then reused by every later instance because it is static.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only on the first call, so a second _initialize keeps the same BA but still
     * reruns _class_globals and resets every default field to its starting value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.gardarex.npviews");
            // Only the first instance loads the table; later instances already received the cached
            // map through the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly through reflection; otherwise it is
        // raised as the class_globals event, and both paths end in the same default setup.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", npviews.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _vistasinuso = null;
/**
 * Label defaults: text color, background fill, border color, border width and corner radius, the
 * last two already in pixels after DipToCurrent in _class_globals.
 */
public int _label_text_color = 0;
public int _label_background_color = 0;
public int _label_background_bordercolor = 0;
public int _label_background_borderwidth = 0;
public int _label_background_cornerradius = 0;
/**
 * Text edit defaults, used both by _setviewstyle for native EditText and by _setb4xviewstyle for
 * b4xfloattextfield; the two padding values become left and right padding.
 */
public int _textedit_text_color = 0;
public int _textedit_hint_color = 0;
public int _textedit_background_color = 0;
public int _textedit_background_bordercolor = 0;
public int _textedit_background_borderwidth = 0;
public int _textedit_background_cornerradius = 0;
public int _textedit_padding_left = 0;
public int _textedit_padding_right = 0;
/**
 * Button defaults; _setbuttonstyle reads the corner radius straight from its field instead of
 * taking it as an argument.
 */
public int _boton_enabled_text_color = 0;
public int _boton_disabled_text_color = 0;
public int _boton_enabled_background_color = 0;
public int _boton_disabled_background_color = 0;
public int _boton_pressed_background_color = 0;
public int _boton_background_cornerradius = 0;
/**
 * Default shadow color and x/y offset that _addshadow passes to _addshadow2.
 */
public int _shadow_color = 0;
public int _shadow_padding_left = 0;
public int _shadow_padding_top = 0;
/**
 * Spinner defaults, passed by _setviewstyle to _setspinnerstyle.
 */
public int _spinner_text_color = 0;
public int _spinner_background_color = 0;
public int _spinner_background_bordercolor = 0;
public int _spinner_background_borderwidth = 0;
public int _spinner_background_cornerradius = 0;
/**
 * ListView defaults: item background, divider color and the text colors of the first and second
 * labels.
 */
public int _list_items_color = 0;
public int _list_divider_color = 0;
public int _list_label_text_color = 0;
public int _list_secondlabel_text_color = 0;
/**
 * Base text size found by _settextsizelabel; every text size set here is this value times a
 * factor, so it stays 0 until that method runs.
 */
public float _vtextsizeactual = 0f;
/**
 * Text height of the label measured by _settextsizelabel; _setlistviewstyle derives all item and
 * label heights from it.
 */
public int _vlabelheight = 0;
/**
 * Shared text measurer, created in _class_globals and therefore null before _initialize.
 */
public anywheresoftware.b4a.objects.StringUtils _vstringutilsobject = null;
public b4a.example.dateutils _dateutils = null;
public nphttputils2service _nphttputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Shadows a view with the default color and offset; see _addshadow2.
 */
public String  _addshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
_addshadow2(_view,_shadow_color,_shadow_padding_left,_shadow_padding_top);
return "";
}
/**
 * Views that are not TextViews are left unchanged. The shadow copies the text, size, typeface and
 * gravity once, so later changes to the original's text are not mirrored on it.
 */
public String  _addshadow2(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _colorsombra,int _margenizquierda,int _margenarriba) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vconcretaparent = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabelsombra = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabelgoma = null;
anywheresoftware.b4a.objects.PanelWrapper _vparentpanel = null;
// Places a copy of the label behind it, offset by the given margins, as a shadow
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
// The shadow is added to the same container as the view, so the view's left and top are valid
// coordinates for it.
_vconcretaparent = _getparent(_view);
_vlabelsombra = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabelgoma = new anywheresoftware.b4a.objects.LabelWrapper();
// Wraps the existing TextView only to read its text and style; no new view is created here.
_vlabelgoma.setObject((android.widget.TextView)(_view.getObject()));
_vlabelsombra.Initialize(ba,"");
_vlabelsombra.setText(BA.ObjectToCharSequence(_vlabelgoma.getText()));
_vlabelsombra.setTextColor(_colorsombra);
_vlabelsombra.setTextSize(_vlabelgoma.getTextSize());
_vlabelsombra.setTypeface(_vlabelgoma.getTypeface());
_vlabelsombra.setGravity(_vlabelgoma.getGravity());
// When the parent is not a ViewGroup, the shadow goes on the activity's root layout instead, at
// the same computed coordinates.
if (_vconcretaparent.getObjectOrNull() instanceof android.view.ViewGroup) { 
_vparentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vparentpanel.setObject((android.view.ViewGroup)(_vconcretaparent.getObject()));
// Example: a view at left 100, top 50 with the default 2dip offsets gives a shadow at left
// 100+2dip, top 50+2dip, with the view's width and height.
_vparentpanel.AddView(_vlabelsombra.getObject(),_view.getLeft()+_margenizquierda,_view.getTop()+_margenarriba,_view.getWidth(),_view.getHeight());
 }else {
_getactivity().AddView(_vlabelsombra.getObject(),_view.getLeft()+_margenizquierda,_view.getTop()+_margenarriba,_view.getWidth(),_view.getHeight());
 };
// Adding the shadow places it above the original, so the original is raised again to sit on top of
// it.
_vlabelgoma.BringToFront();
 };
return "";
}
/**
 * Besides the boolean result, it leaves the label's text size at the tested value, which the
 * height measure needs and which the caller then inherits.
 */
public boolean  _checktextsizelabel(anywheresoftware.b4a.objects.LabelWrapper _vlabel,float _vtamanotexto) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _vbitmapobject = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _vcanvobject = null;
// True when the label's text at the given size overflows its width or height
_vbitmapobject = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The 1x1 dip bitmap exists only to back a canvas for MeasureStringWidth; nothing is drawn on it.
_vbitmapobject.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
_vcanvobject = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_vcanvobject.Initialize2((android.graphics.Bitmap)(_vbitmapobject.getObject()));
_vlabel.setTextSize(_vtamanotexto);
// Width is tested on the text as one line first; the multiline height test runs only when that
// single line fits.
if (_vcanvobject.MeasureStringWidth(_vlabel.getText(),(android.graphics.Typeface)(_vlabel.getTypeface()),_vtamanotexto)>_vlabel.getWidth()) { 
return anywheresoftware.b4a.keywords.Common.True;
}else if(_vstringutilsobject.MeasureMultilineTextHeight((android.widget.TextView)(_vlabel.getObject()),BA.ObjectToCharSequence(_vlabel.getText()))>_vlabel.getHeight()) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Sets every default: ARGB colors, with alpha first so an alpha of 0 is fully transparent, and
 * sizes converted from dip to pixels for the current screen. It runs from innerInitialize on each
 * _initialize, overwriting any values changed since.
 */
public String  _class_globals() throws Exception{
_vistasinuso = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_label_text_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,0);
_label_background_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,0,0,0);
_label_background_bordercolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,0,0,0);
_label_background_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(0);
_label_background_cornerradius = anywheresoftware.b4a.keywords.Common.DipToCurrent(0);
_textedit_text_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(210,0,0,0);
_textedit_hint_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,130,158,210);
_textedit_background_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(210,255,255,255);
_textedit_background_bordercolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,0);
_textedit_background_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(1);
_textedit_background_cornerradius = anywheresoftware.b4a.keywords.Common.DipToCurrent(5);
_textedit_padding_left = anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
_textedit_padding_right = anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
_boton_enabled_text_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
_boton_disabled_text_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(100,255,255,255);
_boton_enabled_background_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,96,77,147);
_boton_disabled_background_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(130,96,77,147);
_boton_pressed_background_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,53,38,92);
// DipToCurrent scales by the screen density, so 30dip becomes 90 pixels at a density of 3.
_boton_background_cornerradius = anywheresoftware.b4a.keywords.Common.DipToCurrent(30);
_shadow_color = anywheresoftware.b4a.keywords.Common.Colors.Black;
_shadow_padding_left = anywheresoftware.b4a.keywords.Common.DipToCurrent(2);
_shadow_padding_top = anywheresoftware.b4a.keywords.Common.DipToCurrent(2);
_spinner_text_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,0);
_spinner_background_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,0,0,0);
_spinner_background_bordercolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,0,0,0);
_spinner_background_borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent(0);
_spinner_background_cornerradius = anywheresoftware.b4a.keywords.Common.DipToCurrent(0);
_list_items_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(100,255,255,255);
_list_divider_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(0,255,255,255);
_list_label_text_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,255,255,255);
_list_secondlabel_text_color = anywheresoftware.b4a.keywords.Common.Colors.ARGB(150,0,0,0);
_vtextsizeactual = 0f;
_vlabelheight = 0;
// Needed by _checktextsizelabel and _settextsizelabel to measure text height.
_vstringutilsobject = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Returns the current activity's root layout wrapped as an ActivityWrapper; _addshadow2 uses it
 * when a view's parent is not a ViewGroup.
 */
public anywheresoftware.b4a.objects.ActivityWrapper  _getactivity() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// GetActivityBA finds the activity's BA from this class's BA, whose fields are then read by name.
_ref.Target = _ref.GetActivityBA(ba);
// The activity's root layout is kept in the "vg" field of its BA
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_ref.GetField("vg")));
}
/**
 * Returns the raw parent of any view-like object by calling its getParent method reflectively; the
 * result is not wrapped.
 */
public Object  _getb4xparent(Object _view) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _view;
return _ref.RunMethod("getParent");
}
/**
 * Same lookup as _getb4xparent but for a wrapped view; the result is cast to View and wrapped, so
 * the parent has to be a View.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _view.getObject();
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ref.RunMethod("getParent")));
}
/**
 * Must be called before any other method; see innerInitialize.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Rotates a raw view object to the given angle in degrees through its setRotation method; the
 * angle is absolute, not added to the current rotation.
 */
public String  _rotarb4xview(Object _view,float _grados) throws Exception{
anywheresoftware.b4j.object.JavaObject _xuiview = null;
_xuiview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view);
_xuiview.RunMethod("setRotation",new Object[]{_grados});
return "";
}
/**
 * Same as _rotarb4xview, for a view that is already wrapped.
 */
public String  _rotarview(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _grados) throws Exception{
anywheresoftware.b4j.object.JavaObject _xuiview = null;
_xuiview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.getObject());
_xuiview.RunMethod("setRotation",new Object[]{_grados});
return "";
}
/**
 * Styles a b4xfloattextfield's inner text field with a text color, a hint color, a bordered
 * background and padding. Initialize2 takes fill color, corner radius (_bordeur), border width
 * (_grosor) and border color, in that order.
 */
public String  _setb4xedittextstyle(b4xfloattextfield _edittext,int _textcolor,int _hintcolor,int _colorfondo,int _bordeur,int _grosor,int _borderecolor,int _paddingleft,int _paddingright) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawableedittext = null;
_drawableedittext = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawableedittext.Initialize2(_colorfondo,_bordeur,_grosor,_borderecolor);
_edittext._gettextfield().setTextColor(_textcolor);
// The hint color is stored on the float field object rather than set on the inner view.
_edittext._hintcolor = _hintcolor;
anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edittext._gettextfield().getObject())).setBackground((android.graphics.drawable.Drawable)(_drawableedittext.getObject()));
// Top padding is a third of the height the text leaves free: height 120 and text size 30 give
// (120-30)/3 = 30, truncated to int, with bottom padding 0. The height is read at call time, so a
// later resize does not change this padding.
_setb4xmargenes(_edittext,_paddingleft,(int) (((_edittext._gettextfield().getHeight()-_edittext._gettextfield().getTextSize())/(double)3)),_paddingright,anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
return "";
}
/**
 * Sets padding in pixels on any raw object that has setPadding(int,int,int,int), called through
 * JavaObject.
 */
public String  _setb4xmargenes(Object _view,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _xuiview = null;
_xuiview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view);
_xuiview.RunMethod("setPadding",new Object[]{_left,_top,_right,_bottom});
return "";
}
/**
 * Sizes a view to the base text size; see _setb4xtextsize2.
 */
public String  _setb4xtextsize(Object _b4xview) throws Exception{
_setb4xtextsize2(_b4xview,1f);
return "";
}
/**
 * Only b4xfloattextfield objects are handled and any other object is ignored. The inner text field
 * gets a default font sized _vtextsizeactual times the factor, e.g. 14 x 0.8 = 11.2.
 */
public String  _setb4xtextsize2(Object _b4xview,float _tamano) throws Exception{
b4xfloattextfield _vtextoobj = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _vlabelfont = null;
if (_b4xview instanceof b4xfloattextfield) { 
_vtextoobj = (b4xfloattextfield) (_b4xview);
_vlabelfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_vtextoobj._gettextfield().setFont(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreateDefaultFont(_vtextsizeactual*_tamano));
 };
return "";
}
/**
 * Applies the text edit defaults to a b4xfloattextfield and ignores any other object; the radius
 * field goes before the width field because that is the order the styler expects.
 */
public String  _setb4xviewstyle(Object _b4xview) throws Exception{
if (_b4xview instanceof b4xfloattextfield ) { 
_setb4xedittextstyle((b4xfloattextfield )(_b4xview),_textedit_text_color,_textedit_hint_color,_textedit_background_color,_textedit_background_cornerradius,_textedit_background_borderwidth,_textedit_background_bordercolor,_textedit_padding_left,_textedit_padding_right);
 };
return "";
}
/**
 * Builds one background that covers the pressed, enabled and disabled states, and sets the text
 * color for the current state only. The fill colors come from arguments, but the corner radius
 * comes from _boton_background_cornerradius.
 */
public String  _setbuttonstyle(anywheresoftware.b4a.objects.ButtonWrapper _boton,int _textenabledcolor,int _textdisabledcolor,int _enabledbackgroundcolor,int _disabledbackgroundcolor,int _pressedbackgroundcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawablebutton = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawablebutton2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawablebutton3 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_drawablebutton = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawablebutton2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawablebutton3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_drawablebutton.Initialize(_enabledbackgroundcolor,_boton_background_cornerradius);
_drawablebutton2.Initialize(_disabledbackgroundcolor,_boton_background_cornerradius);
_drawablebutton3.Initialize(_pressedbackgroundcolor,_boton_background_cornerradius);
_sld.Initialize();
// A state list uses the first entry whose states match, so pressed is added before enabled: a
// pressed button, which is also enabled, shows the pressed fill.
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_drawablebutton3.getObject()));
_sld.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_drawablebutton.getObject()));
// The negated attribute matches when the view is not enabled, giving the disabled fill.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_drawablebutton2.getObject()));
// The text color follows the enabled flag at call time only; changing Enabled later does not
// switch it, so this method has to run again after such a change.
if (_boton.getEnabled()) { 
_boton.setTextColor(_textenabledcolor);
 }else {
_boton.setTextColor(_textdisabledcolor);
 };
_boton.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
/**
 * Styles a native EditText the same way as _setb4xedittextstyle, except that the hint color is set
 * on the view itself and content is aligned to the top left.
 */
public String  _setedittextstyle(anywheresoftware.b4a.objects.EditTextWrapper _edittext,int _textcolor,int _hintcolor,int _colorfondo,int _bordeur,int _grosor,int _borderecolor,int _paddingleft,int _paddingright) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawableedittext = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vconcretoobj = null;
_drawableedittext = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawableedittext.Initialize2(_colorfondo,_bordeur,_grosor,_borderecolor);
_edittext.setTextColor(_textcolor);
_edittext.setHintColor(_hintcolor);
_edittext.setBackground((android.graphics.drawable.Drawable)(_drawableedittext.getObject()));
_edittext.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_vconcretoobj = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edittext.getObject()));
// Same top padding rule as the b4x version: (height minus text size) / 3, truncated, with bottom
// padding 0.
_setmargenes(_vconcretoobj,_paddingleft,(int) (((_edittext.getHeight()-_edittext.getTextSize())/(double)3)),_paddingright,anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
return "";
}
/**
 * Gives a label a text color, a background with fill, corner radius, border width and border
 * color, and top-left gravity.
 */
public String  _setlabelstyle(anywheresoftware.b4a.objects.LabelWrapper _label,int _textcolor,int _colorfondo,int _bordeur,int _grosor,int _borderecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawablelabel = null;
_drawablelabel = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawablelabel.Initialize2(_colorfondo,_bordeur,_grosor,_borderecolor);
_label.setTextColor(_textcolor);
_label.setBackground((android.graphics.drawable.Drawable)(_drawablelabel.getObject()));
_label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
return "";
}
/**
 * Lays out all three item layouts of a ListView from _vlabelheight and _vtextsizeactual, so
 * _settextsizelabel must run first. With _vlabelheight 40, single-line items are 80 high with the
 * label top at (80-40)/2 = 20, and two-line items are (int)(40*3.5) = 140 high.
 */
public String  _setlistviewstyle(anywheresoftware.b4a.objects.ListViewWrapper _list,int _itemscolor,int _dividercolor,int _labeltextcolor,int _seclabeltextcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawablelist = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawabledivider = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_drawablelist = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawabledivider = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The same item drawable object is given as background to all three layouts.
_drawablelist.Initialize(_itemscolor,anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_drawabledivider.Initialize(_dividercolor,anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_list.getSingleLineLayout().Background = (android.graphics.drawable.Drawable)(_drawablelist.getObject());
_list.getSingleLineLayout().setItemHeight(_vlabelheight*2);
_list.getSingleLineLayout().Label.setTextColor(_labeltextcolor);
_list.getSingleLineLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_list.getSingleLineLayout().Label.setTop((int) ((_list.getSingleLineLayout().getItemHeight()-_vlabelheight)/(double)2));
_list.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
// First labels use the base text size; second labels further down use 0.8 of it.
_settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _list.getSingleLineLayout().Label.getObject()));
// The label's width leaves a 20dip margin on the right after its left offset.
_list.getSingleLineLayout().Label.setWidth(_list.getWidth()-_list.getSingleLineLayout().Label.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_list.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_list.getTwoLinesLayout().Background = (android.graphics.drawable.Drawable)(_drawablelist.getObject());
_list.getTwoLinesLayout().setItemHeight((int) (_vlabelheight*3.5));
_list.getTwoLinesLayout().Label.setTextColor(_labeltextcolor);
_list.getTwoLinesLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_list.getTwoLinesLayout().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_list.getTwoLinesLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _list.getTwoLinesLayout().Label.getObject()));
_list.getTwoLinesLayout().Label.setHeight(_vlabelheight);
// In the two-line layout the first label keeps a margin equal to its left offset on both sides.
_list.getTwoLinesLayout().Label.setWidth(_list.getWidth()-(_list.getTwoLinesLayout().Label.getLeft()*2));
_list.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_list.getTwoLinesLayout().SecondLabel.setTextColor(_seclabeltextcolor);
_list.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
// The second label starts 3dip below the first: with a 5dip top and height 40, its top is 5dip +
// 40 + 3dip.
_list.getTwoLinesLayout().SecondLabel.setTop(_list.getTwoLinesLayout().Label.getTop()+_list.getTwoLinesLayout().Label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
_list.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_settextsize2(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _list.getTwoLinesLayout().SecondLabel.getObject()),0.8f);
_list.getTwoLinesLayout().SecondLabel.setHeight(_vlabelheight*2);
_list.getTwoLinesLayout().SecondLabel.setWidth(_list.getWidth()-(_list.getTwoLinesLayout().SecondLabel.getLeft())-anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_list.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_list.getTwoLinesAndBitmap().Background = (android.graphics.drawable.Drawable)(_drawablelist.getObject());
_list.getTwoLinesAndBitmap().setItemHeight((int) (_vlabelheight*3.5));
// The image is square, 20dip smaller than the item height, and centred vertically: with a 140 item
// and 20dip = 60 pixels, the image is 80 and its top is (140-80)/2 = 30.
_list.getTwoLinesAndBitmap().ImageView.setWidth(_list.getTwoLinesAndBitmap().getItemHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_list.getTwoLinesAndBitmap().ImageView.setHeight(_list.getTwoLinesAndBitmap().ImageView.getWidth());
_list.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_list.getTwoLinesAndBitmap().ImageView.setTop((int) ((_list.getTwoLinesAndBitmap().getItemHeight()-_list.getTwoLinesAndBitmap().ImageView.getHeight())/(double)2));
_list.getTwoLinesAndBitmap().Label.setTextColor(_labeltextcolor);
_list.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_settextsize(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _list.getTwoLinesAndBitmap().Label.getObject()));
_list.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
// Text labels start 10dip to the right of the image.
_list.getTwoLinesAndBitmap().Label.setLeft(_list.getTwoLinesAndBitmap().ImageView.getLeft()+_list.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_list.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_list.getTwoLinesAndBitmap().Label.setHeight(_vlabelheight);
// The width also subtracts the image's left offset, leaving a right margin equal to it.
_list.getTwoLinesAndBitmap().Label.setWidth(_list.getWidth()-_list.getTwoLinesAndBitmap().Label.getLeft()-_list.getTwoLinesAndBitmap().ImageView.getLeft());
_list.getTwoLinesAndBitmap().SecondLabel.setTextColor(_seclabeltextcolor);
_list.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_settextsize2(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _list.getTwoLinesAndBitmap().SecondLabel.getObject()),0.8f);
_list.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
_list.getTwoLinesAndBitmap().SecondLabel.setLeft(_list.getTwoLinesAndBitmap().Label.getLeft());
_list.getTwoLinesAndBitmap().SecondLabel.setTop(_list.getTwoLinesAndBitmap().Label.getTop()+_list.getTwoLinesAndBitmap().Label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
_list.getTwoLinesAndBitmap().SecondLabel.setHeight(_vlabelheight*2);
// The second label takes the first label's width so both lines line up.
_list.getTwoLinesAndBitmap().SecondLabel.setWidth(_list.getTwoLinesAndBitmap().Label.getWidth());
// Divider drawable and height are set on the native ListView through reflection
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = _list.getObject();
// RunMethod4 names the parameter type so that the Drawable overload of setDivider is found.
_reflection.RunMethod4("setDivider",new Object[]{_drawabledivider.getObject()},new String[]{"android.graphics.drawable.Drawable"});
// RunMethod2 passes the 10dip height as a string and converts it to int for the call.
_reflection.RunMethod2("setDividerHeight",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent(10)),"java.lang.int");
return "";
}
/**
 * Wrapped-view version of _setb4xmargenes: sets padding in pixels through setPadding.
 */
public String  _setmargenes(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _xuiview = null;
_xuiview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.getObject());
_xuiview.RunMethod("setPadding",new Object[]{_left,_top,_right,_bottom});
return "";
}
/**
 * Styles the spinner's closed view with a bordered background and uses the same text color in its
 * dropdown; the dropdown gets only the plain fill color, without border or radius.
 */
public String  _setspinnerstyle(anywheresoftware.b4a.objects.SpinnerWrapper _spinner,int _textcolor,int _colorfondo,int _bordeur,int _grosor,int _borderecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drawablespinner = null;
_drawablespinner = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drawablespinner.Initialize2(_colorfondo,_bordeur,_grosor,_borderecolor);
_spinner.setTextColor(_textcolor);
_spinner.setDropdownTextColor(_textcolor);
_spinner.setBackground((android.graphics.drawable.Drawable)(_drawablespinner.getObject()));
_spinner.setDropdownBackgroundColor(_colorfondo);
return "";
}
/**
 * Sizes a wrapped view to the base text size; see _settextsize2.
 */
public String  _settextsize(anywheresoftware.b4a.objects.ConcreteViewWrapper _vview) throws Exception{
_settextsize2(_vview,1f);
return "";
}
/**
 * Sets the text size of a TextView-based view or a spinner to _vtextsizeactual times the factor,
 * e.g. 14 x 0.8 = 11.2; any other view is left unchanged.
 */
public String  _settextsize2(anywheresoftware.b4a.objects.ConcreteViewWrapper _vview,float _tamano) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabelobj = null;
anywheresoftware.b4a.objects.EditTextWrapper _vedittextobj = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbuttonobj = null;
anywheresoftware.b4a.objects.SpinnerWrapper _vspinnerobj = null;
// EditText and Button both extend TextView, so they are matched here and sized through the label
// wrapper.
if (_vview.getObjectOrNull() instanceof android.widget.TextView) { 
_vlabelobj = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabelobj.setObject((android.widget.TextView)(_vview.getObject()));
_vlabelobj.setTextSize(_vtextsizeactual*_tamano);
 }else if(_vview.getObjectOrNull() instanceof android.widget.EditText) { 
_vedittextobj = new anywheresoftware.b4a.objects.EditTextWrapper();
_vedittextobj.setObject((android.widget.EditText)(_vview.getObject()));
_vedittextobj.setTextSize(_vtextsizeactual*_tamano);
 }else if(_vview.getObjectOrNull() instanceof android.widget.Button) { 
_vbuttonobj = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbuttonobj.setObject((android.widget.Button)(_vview.getObject()));
_vbuttonobj.setTextSize(_vtextsizeactual*_tamano);
 }else if(_vview.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_vspinnerobj = new anywheresoftware.b4a.objects.SpinnerWrapper();
_vspinnerobj.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_vview.getObject()));
_vspinnerobj.setTextSize(_vtextsizeactual*_tamano);
 };
return "";
}
/**
 * Searches for the largest text size, in half steps, at which the label's text still fits. It
 * stores that size in _vtextsizeactual and the resulting text height in _vlabelheight.
 */
public String  _settextsizelabel(anywheresoftware.b4a.objects.LabelWrapper _vlabel) throws Exception{
double _vvuelta = 0;
float _vtamanolabel = 0f;
// Grows the size until the text no longer fits, then steps back by half points
_vvuelta = 2;
_vtamanolabel = 0f;
// Example: if sizes 2 to 13 fit and 14 overflows, the loop stops at 14; if no size up to 80
// overflows, it ends at 81.
while (_vvuelta<=80) {
if (_checktextsizelabel(_vlabel,(float) (_vvuelta))) { 
break;
 }else {
_vvuelta = _vvuelta+1;
 };
 }
;
// Continuing the example, 14 - 0.5 = 13.5 is tried, and if that also overflows, 13 is used; the 81
// case yields 80.5 or 80.
_vtamanolabel = (float) (_vvuelta-0.5);
if (_checktextsizelabel(_vlabel,_vtamanolabel)) { 
_vtamanolabel = (float) (_vtamanolabel-0.5);
 };
_vtextsizeactual = _vtamanolabel;
// The height is measured at the label's current text size, which is the size from the last check
// above, 13.5 in the example.
_vlabelheight = (int) (_vstringutilsobject.MeasureMultilineTextHeight((android.widget.TextView)(_vlabel.getObject()),BA.ObjectToCharSequence(_vlabel.getText())));
return "";
}
/**
 * Applies the default style fields by runtime class. EditText and Button are tested before
 * TextView because both are TextView subclasses and would otherwise get the label style; views of
 * any other type are left unchanged.
 */
public String  _setviewstyle(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
if (_view.getObjectOrNull() instanceof android.widget.EditText) { 
// The corner radius field is passed before the border width field because that is the order each
// styler expects.
_setedittextstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_view.getObject())),_textedit_text_color,_textedit_hint_color,_textedit_background_color,_textedit_background_cornerradius,_textedit_background_borderwidth,_textedit_background_bordercolor,_textedit_padding_left,_textedit_padding_right);
 }else if(_view.getObjectOrNull() instanceof android.widget.Button) { 
_setbuttonstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_view.getObject())),_boton_enabled_text_color,_boton_disabled_text_color,_boton_enabled_background_color,_boton_disabled_background_color,_boton_pressed_background_color);
 }else if(_view.getObjectOrNull() instanceof anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView) { 
_setlistviewstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ListViewWrapper(), (anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView)(_view.getObject())),_list_items_color,_list_divider_color,_list_label_text_color,_list_secondlabel_text_color);
 }else if(_view.getObjectOrNull() instanceof android.widget.TextView) { 
_setlabelstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_view.getObject())),_label_text_color,_label_background_color,_label_background_cornerradius,_label_background_borderwidth,_label_background_bordercolor);
 }else if(_view.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_setspinnerstyle(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_view.getObject())),_spinner_text_color,_spinner_background_color,_spinner_background_cornerradius,_spinner_background_borderwidth,_spinner_background_bordercolor);
 };
return "";
}
/**
 * Stores the sender for the runtime and returns SubNotFound for every name, so no sub of this
 * class can be reached by name through this call.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
