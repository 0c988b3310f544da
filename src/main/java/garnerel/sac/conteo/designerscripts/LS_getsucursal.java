/*
 * Designer script for one layout: scales every view at rate 1, then centres four views
 * horizontally. Each left edge is half the layout width minus half the view's scaled width, so
 * scaling has to run first.
 */
package garnerel.sac.conteo.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

@SuppressWarnings("all")
public class LS_getsucursal {

    public static void LS_general(BA ba, View _activity,LayoutValues _lv,Map _props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,int _width,int _height,float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
// Only the last rate set, here 1, applies to the scaleAll call below.
LayoutBuilder.setScaleRate(1d);
LayoutBuilder.scaleAll(views);
// center the views horizontally
views.get("ctrgsuclogo").vw.setLeft((int)(0.5*_width-views.get("ctrgsuclogo").vw.getWidth()/2));
views.get("ctrgsucmensaje").vw.setLeft((int)(0.5*_width-views.get("ctrgsucmensaje").vw.getWidth()/2));
views.get("ctrgsucspinner").vw.setLeft((int)(0.5*_width-views.get("ctrgsucspinner").vw.getWidth()/2));
views.get("ctrgsucaceptar").vw.setLeft((int)(0.5*_width-views.get("ctrgsucaceptar").vw.getWidth()/2));
return;
}
}
