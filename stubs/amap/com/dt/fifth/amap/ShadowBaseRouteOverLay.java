// Stand-in for the drawing of AMap's route overlay (com.amap.api.navi.view.BaseRouteOverLay), built with the tests: a
// Robolectric shadow installed in src/test/resources/robolectric.properties. The map is AMap's renderer, which does
// not run here: the overlay takes the path and draws nothing.
package com.dt.fifth.amap;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.BaseRouteOverLay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BaseRouteOverLay.class)
public class ShadowBaseRouteOverLay {

    /** Nothing draws the path, so nothing keeps it. */
    @Implementation
    protected void setAMapNaviPath(AMapNaviPath path) {
    }

    @Implementation
    protected void addToMap() {
    }
}
