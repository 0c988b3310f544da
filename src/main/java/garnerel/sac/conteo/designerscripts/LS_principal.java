/*
 * Designer script for one layout: scales every view at rate 1, then centres two views horizontally
 * by moving their left edges. It reads only the views map and the width parameter.
 */
package garnerel.sac.conteo.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

@SuppressWarnings("all")
public class LS_principal {

    public static void LS_general(BA ba, View _activity,LayoutValues _lv,Map _props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,int _width,int _height,float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.setScaleRate(1d);
LayoutBuilder.scaleAll(views);
// center the views horizontally
views.get("ctrmainlogo").vw.setLeft((int)(0.5*_width-views.get("ctrmainlogo").vw.getWidth()/2));
views.get("ctrmainingresar").vw.setLeft((int)(0.5*_width-views.get("ctrmainingresar").vw.getWidth()/2));
return;
}
}
