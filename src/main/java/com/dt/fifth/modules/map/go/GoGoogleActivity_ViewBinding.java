/*
 * ButterKnife binding that looks up the map view in the layout for GoGoogleActivity, after the
 * base binding has set up the shared views. unbind() clears the field and then hands off to the
 * base unbind.
 */
package com.dt.fifth.modules.map.go;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dt.fifth.R;

public class GoGoogleActivity_ViewBinding extends GoAllActivity_ViewBinding {
  private GoGoogleActivity target;

  @UiThread
  public GoGoogleActivity_ViewBinding(GoGoogleActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoGoogleActivity_ViewBinding(GoGoogleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if no view with this id exists or if it is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    GoGoogleActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}
