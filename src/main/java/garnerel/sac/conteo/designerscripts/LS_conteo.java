/*
 * Designer script for one layout: scales every view, then centres two panels horizontally within
 * the layout width. The centring must come after scaling, because it reads each panel's scaled
 * width.
 */
package garnerel.sac.conteo.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

@SuppressWarnings("all")
public class LS_conteo {

    public static void LS_general(BA ba, View _activity,LayoutValues _lv,Map _props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,int _width,int _height,float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
// This call replaces the 0.3 set just above, so scaleAll uses a rate of 1.
LayoutBuilder.setScaleRate(1d);
LayoutBuilder.scaleAll(views);
// center the panels horizontally
views.get("ctrconteopanellector").vw.setLeft((int)(0.5*_width-views.get("ctrconteopanellector").vw.getWidth()/2));
views.get("ctrconteopanelcerrar").vw.setLeft((int)(0.5*_width-views.get("ctrconteopanelcerrar").vw.getWidth()/2));
return;
}
}
