/*
 * Concrete map screen built on the AMap SDK's TextureMapView. It supplies the injected
 * MapGaodePresenter, styles the my-location layer and passes lifecycle calls on to the map view.
 * processLogic hands the map to the presenter and listens for location changes and map load. When
 * the map loads, a finished ride sets the presenter's request flag, while a live ride centres the
 * camera on the last fix. The first usable fix also centres the camera once, and finishCar
 * recentres before the base class builds the upload body.
 */
package com.dt.fifth.modules.map;

import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.dt.fifth.R;

import javax.inject.Inject;

public class MapGaodeActivity extends MapActivity implements AMap.OnMyLocationChangeListener, AMap.OnMapLoadedListener {

    @BindView(R.id.map)
    TextureMapView mapView;
    @Inject
    MapGaodePresenter presenter;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private Location location;
    /**
     * Starts false and becomes true on the first accepted fix, so onMyLocationChange centres the
     * camera only once.
     */
    private boolean isFirst;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_map_gaode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The map view gets the same saved state and is created after the base initView, before
        // processLogic asks it for the map.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        return presenter;
    }

    @Override
    protected void setListener() {
        super.setListener();
        setOnClick(R.id.location_use, v -> locationUse());
    }

    /**
     * Does nothing until a fix has arrived, or when the ride is finished. Otherwise it animates
     * the camera to the fix at zoom level 15.
     */
    private void locationUse() {
        if (null == location) {
            return;
        }

        if (isFinish) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        final CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(15.0f).build());
        aMap.animateCamera(mCameraUpdate);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // The map is fetched and styled only while aMap is still null, so running processLogic
        // again does not redo the setup.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        presenter.setMap(aMap);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapLoadedListener(this);
    }

    private void setUpMap() {
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        // In this mode the camera does not follow the location icon, which is why locationUse
        // moves it explicitly.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // Transparent stroke and fill hide the accuracy circle, so only the custom icon is drawn.
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_navigation));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix with a latitude or longitude of exactly 0.0 is dropped. For example, (0.0, 116.4)
        // never replaces the stored location.
        if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
            this.location = location;

            if (!isFirst) {
                isFirst = true;
                locationUse();
            }
        }
    }

    @Override
    protected void finishCar() {
        finishFirstLocationUse();
        super.finishCar();
    }

    private void finishFirstLocationUse() {
        if (null == location) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        final CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(15.0f).build());
        aMap.animateCamera(mCameraUpdate);
    }

    @Override
    public void onMapLoaded() {
        if (isFinish) {
            presenter.setRequest(true);
        } else {
            locationUse();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // The map view is destroyed after super.onDestroy, which has already removed the presenter
        // from the listener manager.
        super.onDestroy();
        mapView.onDestroy();
    }
}
