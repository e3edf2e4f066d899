// Stand-in for the drawing of AMap's route overlay (com.amap.api.navi.view.RouteOverLay, which draws on its own):
// a Robolectric shadow installed in src/test/resources/robolectric.properties. It draws nothing; the base class's
// shadow takes the path.
package com.dt.fifth.amap;

import com.amap.api.navi.view.RouteOverLay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RouteOverLay.class)
public class ShadowRouteOverLay extends ShadowBaseRouteOverLay {

    @Implementation
    @Override
    protected void addToMap() {
    }
}
