/*
 * Trail-detail screen variant using a Google-map layout that shares the base class's loading and
 * list display. For the track points it receives, it reads the first and last positions, prepares
 * marker options with the origin and destination icons, and collects every point into a list and a
 * bounds builder. A single point is repeated so the list holds two entries. The resulting list is
 * passed to addPolyline, which calls moveCamera.
 */
package com.dt.fifth.modules.record.details;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.BikeTrackDetails;

import java.util.ArrayList;
import java.util.List;

public class GoogleHaveTrailActivity extends HaveTrailActivity {

  private LatLngBounds.Builder builder;

  @Override
  protected int getRootLayoutResID() {
    return R.layout.activity_have_trail_google;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);

  }

  @Override
  protected void setListener() {
    super.setListener();
  }

  @Override
  protected void processLogic(@Nullable Bundle savedInstanceState) {
    super.processLogic(savedInstanceState);

  }

  @Override
  protected void handlerLatLng(List<BikeTrackDetails.PointList> pointList) {
    // Only non-empty lists reach this method, so the first and last indices are valid.
    LatLng latLng = new LatLng(pointList.get(0).getLatitude(), pointList.get(0).getLongitude());
    LatLng latLng2 = new LatLng(pointList.get(pointList.size() - 1).getLatitude(), pointList.get(pointList.size() - 1).getLongitude());

    addMarker(latLng, R.mipmap.pic_origin);
    addMarker(latLng2, R.mipmap.pic_destination);

    List<LatLng> latLngs = new ArrayList<>();
    builder = LatLngBounds.builder();
    for (int i = 0; i < pointList.size(); i++) {
      LatLng latLng1 = new LatLng(pointList.get(i).getLatitude(), pointList.get(i).getLongitude());
      builder.include(latLng1);
      latLngs.add(latLng1);
    }

    // With one point p the list becomes [p, p], since the end point equals the start.
    if (latLngs.size() == 1) {
      latLngs.add(latLng2);
    }
    addPolyline(latLngs);

  }


  private void addPolyline(List<LatLng> latLngs) {

    moveCamera();

  }

  private void moveCamera() {
  }

  private void addMarker(LatLng latLng, @DrawableRes int resourceId) {
    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(resourceId);
    MarkerOptions options = new MarkerOptions();
    options.anchor(0.5f, 1.0f).zIndex(2.0f).position(latLng).icon(bitmapDescriptor);
  }


}
