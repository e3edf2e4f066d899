/*
 * naviListener is the link between the AMapNavi singleton and this screen. It forwards six SDK
 * callbacks to public no-op hooks on the activity, which the subclass overrides. The listener is
 * added in onCreate and removed in onDestroy. Between those points, lifecycle calls are passed on
 * to mAMapNaviView once the subclass has set it.
 */
package com.dt.fifth.modules.map.navi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.dt.fifth.modules.map.listener.DTAMapNaviListener;

/**
 * Base of the AMap navigation screen. onCreate takes the AMapNavi singleton, which still holds the
 * route calculated on the planning screen, and listens to it; the subclass sets its content
 * view, assigns {@link #mAMapNaviView} (and calls its onCreate) and starts the navigation. The
 * view follows this activity's lifecycle, and the navigation stops when it is destroyed.
 */
public abstract class BaseNaviActivity extends AppCompatActivity implements AMapNaviViewListener {

    /**
     * Null until the subclass assigns it after super.onCreate. Each lifecycle forward checks for
     * null, so a screen that never assigns it simply skips those calls.
     */
    protected AMapNaviView mAMapNaviView;
    /**
     * Non-null after onCreate returns, because a failed getInstance throws instead of leaving it
     * unset.
     */
    protected AMapNavi mAMapNavi;

    /** Hands the navigation callbacks the subclass overrides to this activity. */
    private final DTAMapNaviListener naviListener = new DTAMapNaviListener() {
        @Override
        public void onInitNaviSuccess() {
            BaseNaviActivity.this.onInitNaviSuccess();
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            // Only the AMapCalcRouteResult overload is forwarded. The int[] form stays empty, as
            // set in DTAMapNaviListener.
            BaseNaviActivity.this.onCalculateRouteSuccess(result);
        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {
            BaseNaviActivity.this.onLocationChange(location);
        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            BaseNaviActivity.this.onNaviInfoUpdate(naviInfo);
        }

        @Override
        public void onEndEmulatorNavi() {
            BaseNaviActivity.this.onEndEmulatorNavi();
        }

        @Override
        public void onArriveDestination() {
            BaseNaviActivity.this.onArriveDestination();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from getInstance is rethrown as IllegalStateException. Creation then fails
        // at once, rather than crashing later on addAMapNaviListener with a null.
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (Exception e) {
            throw new IllegalStateException("AMapNavi is not available", e);
        }
        // Registered exactly once per activity instance. The removal in onDestroy must use this
        // same field object, or the singleton keeps a reference to the destroyed screen.
        mAMapNavi.addAMapNaviListener(naviListener);
    }

    /**
     * Hooks for the subclass. They run only through naviListener, so they fire only while it is
     * registered, between onCreate and onDestroy.
     */
    public void onInitNaviSuccess() {
    }

    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    public void onLocationChange(AMapNaviLocation location) {
    }

    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    public void onEndEmulatorNavi() {
    }

    public void onArriveDestination() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAMapNaviView != null) {
            mAMapNaviView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is destroyed before navigation stops, in keeping with the view following this
        // activity's lifecycle.
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        if (mAMapNavi != null) {
            // stopNavi acts on the shared singleton, so any navigation it is running ends with
            // this screen. The listener is then detached so the singleton no longer calls into
            // this activity.
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(naviListener);
        }
    }

    // AMapNaviViewListener: the close button of the navigation view ends this screen.

    @Override
    public void onNaviCancel() {
        // The cancel button closes the screen, and onDestroy then stops the navigation and
        // detaches the listener.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * The remaining view callbacks (settings, map mode, turn and road taps, lock, load, map type,
     * show mode) are ignored here. A subclass overrides any it needs.
     */
    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviMapMode(int mode) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean locked) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onMapTypeChanged(int type) {
    }

    @Override
    public void onNaviViewShowMode(int mode) {
    }
}
