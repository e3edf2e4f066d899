/*
 * Shows a recorded ride on an AMap TextureMapView on top of the shared trail-detail screen. The
 * base class loads the track and hands its points to handlerLatLng, which places origin and
 * destination markers, draws a polyline through every point and then fits the camera to the bounds
 * gathered from them. The map object is fetched once in processLogic and reused. The view's
 * lifecycle calls are forwarded from the activity so the map renders and releases its resources
 * along with it.
 */
package com.dt.fifth.modules.record.details;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.network.parameter.bean.BikeTrackDetails;

import java.util.ArrayList;
import java.util.List;

public class GaodeHaveTrailActivity extends HaveTrailActivity implements HaveTrailView {

  /**
   * Bounds of the current track, rebuilt by each handlerLatLng call and read by moveCamera, which
   * needs it set first.
   */
  private LatLngBounds.Builder builder;
  private AMap aMap;

  @BindView(R.id.map)
  TextureMapView mapView;

  @Override
  protected int getRootLayoutResID() {
    return R.layout.activity_have_trail_gaode;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // The map view must receive onCreate with the saved state before its map is used; the later
    // lifecycle calls are forwarded below.
    mapView.onCreate(savedInstanceState);
  }

  @Override
  protected void setListener() {
    super.setListener();
  }

  @Override
  protected void processLogic(@Nullable Bundle savedInstanceState) {
    super.processLogic(savedInstanceState);
    // The null check keeps the map from being fetched and configured again if processLogic runs
    // more than once.
    if (aMap == null) {
      aMap = mapView.getMap();
      aMap.getUiSettings().setZoomControlsEnabled(false);
    }
  }

  @Override
  protected void handlerLatLng(List<BikeTrackDetails.PointList> pointList) {
    // The caller passes only non-empty lists, so index 0 and size-1 both exist; with one point
    // they are the same position.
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

    // A polyline needs at least two vertices, so with a single point p the end point, equal to it,
    // is appended and the list becomes [p, p].
    if (latLngs.size() == 1) {
      latLngs.add(latLng2);
    }
    addPolyline(latLngs);

  }


  private void addPolyline(List<LatLng> latLngs) {

    aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(SizeUtils.dp2px(6)).color(ContextCompat.getColor(this, R.color.main_color_3A9CF5)));
    moveCamera();

  }

  private void moveCamera() {
    // The 30 dp padding keeps points at the edge of the bounds from touching the map border.
    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
  }

  private void addMarker(LatLng latLng, @DrawableRes int resourceId) {
    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(resourceId);
    MarkerOptions options = new MarkerOptions();
    // Anchor 0.5, 1.0 puts the bottom centre of the icon on the coordinate, and z-index 2 draws it
    // over overlays with a lower z.
    options.anchor(0.5f, 1.0f).zIndex(2.0f).position(latLng).icon(bitmapDescriptor);
    aMap.addMarker(options);
  }


  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }

  @Override
  public BaseActivity<HaveTrailView> getBaseActivity() {
    return this;
  }
}
