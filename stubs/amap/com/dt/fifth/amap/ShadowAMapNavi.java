// Stand-in for AMap's navigation engine (com.amap.api.navi.AMapNavi), built with the tests and not into the app: a
// Robolectric shadow, installed for every run in src/test/resources/robolectric.properties. AMap's native engine does
// not run here. A ride route is the great-circle line between its two points, ridden at 15 km/h; the navigation
// rides it on the main thread's clock, one update a second, until it arrives.
package com.dt.fifth.amap;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.IconType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(AMapNavi.class)
public class ShadowAMapNavi {

    /** The riding speed, 15 km/h, in metres a second. */
    private static final double SPEED = 15 / 3.6;
    private static final double EARTH_RADIUS = 6371000;

    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private AMapNaviPath path;
    /** The navigation under way, null when none is. */
    private Runnable ride;

    @Implementation
    protected void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Implementation
    protected void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Plans the route and answers the listeners on the main thread, as the engine does once it has one. */
    @Implementation
    protected boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        int length = (int) Math.round(distance(from, to));
        AMapNaviPath planned = new AMapNaviPath();
        set(planned, "setStartPoint", NaviLatLng.class, from);
        set(planned, "setEndPoint", NaviLatLng.class, to);
        set(planned, "setAllLength", int.class, length);
        set(planned, "setAllTime", int.class, (int) Math.round(length / SPEED));
        path = planned;
        main().post(() -> {
            AMapCalcRouteResult result = new AMapCalcRouteResult();
            result.setErrorCode(0);
            for (AMapNaviListener listener : listeners) {
                listener.onCalculateRouteSuccess(result);
            }
        });
        return true;
    }

    @Implementation
    protected AMapNaviPath getNaviPath() {
        return path;
    }

    /** Rides the planned route: each second the part left, then the arrival. */
    @Implementation
    protected boolean startNavi(int type) {
        stopNavi();
        if (path == null) {
            return false;
        }
        int length = path.getAllLength();
        ride = new Runnable() {
            private int seconds;

            @Override
            public void run() {
                seconds++;
                int left = (int) Math.round(length - seconds * SPEED);
                if (left <= 0) {
                    ride = null;
                    for (AMapNaviListener listener : listeners) {
                        listener.onArriveDestination();
                    }
                    return;
                }
                NaviInfo info = new NaviInfo();
                // The straight line is the route's only step.
                info.setIconType(IconType.STRAIGHT);
                info.setPathRetainDistance(left);
                info.setCurStepRetainDistance(left);
                info.setPathRetainTime((int) Math.round(left / SPEED));
                for (AMapNaviListener listener : listeners) {
                    listener.onNaviInfoUpdate(info);
                }
                main().postDelayed(this, 1000);
            }
        };
        main().postDelayed(ride, 1000);
        return true;
    }

    @Implementation
    protected void stopNavi() {
        if (ride != null) {
            main().removeCallbacks(ride);
            ride = null;
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** The path's setters are the engine's own (package-private). */
    private static <T> void set(AMapNaviPath path, String setter, Class<T> type, T value) {
        ReflectionHelpers.callInstanceMethod(path, setter, ClassParameter.from(type, value));
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(NaviLatLng from, NaviLatLng to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
