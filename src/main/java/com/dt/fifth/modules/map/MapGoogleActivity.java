/*
 * Map screen built on MapActivity with the layout activity_map_google, backed by the injected
 * MapGooglePresenter, with a button that recentres the camera.
 */
package com.dt.fifth.modules.map;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.dt.fifth.R;

import javax.inject.Inject;

public class MapGoogleActivity extends MapActivity {

    /**
     * Set by MapGoogleActivity_MembersInjector and handed to the base class through
     * createPresenter, so injection must happen before the base class asks for the presenter.
     */
    @Inject
    MapGooglePresenter presenter;
    private boolean isFirst;
    private Location location;

    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        return presenter;
    }

    @Override
    protected void processLogic(@Nullable Bundle state) {
        super.processLogic(state);
    }

    @Override
    protected void initView(@Nullable Bundle state) {
        super.initView(state);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Uses the stored location when one is set and otherwise falls back to the my-location
        // path.
        setOnClick(R.id.location_use, v -> {
            if (location != null) {
                animateCamera(new LatLng(location.getLatitude(), location.getLongitude()));
            } else {
                animateCameraMyLocation();
            }
        });
    }


    private void animateCamera(LatLng latLng) {
    }

    private void animateCameraMyLocation() {
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_map_google;
    }
}
