/*
 * Designer script for one layout: sets the scale rate to 0.3, then scales every view in the map,
 * with no repositioning afterwards.
 */
package garnerel.sac.conteo.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

@SuppressWarnings("all")
public class LS_searchtemplate {

    public static void LS_general(BA ba, View _activity,LayoutValues _lv,Map _props,Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,int _width,int _height,float _scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
// Because the rate was set first, scaleAll applies the 0.3 rate to every view.
LayoutBuilder.scaleAll(views);
return;
}
}
