/*
 * Activity that shows an AMap MapView on top of the shared GoAllActivity screen and drives it with
 * the injected GoGooglePresenter. It passes the map the activity's lifecycle events and keeps the
 * map's saved state in a nested bundle under its own key. The map is paused only when the user
 * leaves with Back, so on other pauses it keeps running.
 */
package com.dt.fifth.modules.map.go;

import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.maps.MapView;
import com.dt.fifth.R;

import javax.inject.Inject;

public class GoGoogleActivity extends GoAllActivity {


    @BindView(R.id.map)
    MapView mMapView;
    @Inject
    GoGooglePresenter mPresenter;
    /**
     * Key for the nested bundle that keeps the map's saved state apart from the activity's own
     * entries.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * Set only by onBackPressed, which runs before the pause that follows leaving the screen.
     */
    private boolean isQuit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        // The map is looked up again here before its onCreate; mapViewBundle is null on a fresh
        // launch.
        mMapView = (MapView)findViewById(R.id.map);
        mMapView.onCreate(mapViewBundle);
    }

    @Override
    public void onBackPressed() {
        isQuit = true;
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses a bundle already stored under the key, and otherwise creates and attaches one
        // before the map writes into it.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }
        mMapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_go_google;
    }

    @Override
    protected GoAllPresenter<GoAllView> createPresenter() {
        // Returns the injected presenter, so injection must have happened before the base class
        // asks for it.
        return mPresenter;
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        // The map keeps running in the background unless the user is leaving
        if (isQuit) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the base activity, while its view is still attached.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }
}
