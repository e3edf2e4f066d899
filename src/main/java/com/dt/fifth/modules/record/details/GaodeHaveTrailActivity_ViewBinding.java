/*
 * Binds the map view for GaodeHaveTrailActivity on top of the base bindings: the constructor lets
 * the parent bind the shared views first and then finds the map, and unbind clears the map before
 * delegating, throwing if called twice.
 */
package com.dt.fifth.modules.record.details;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dt.fifth.R;

public class GaodeHaveTrailActivity_ViewBinding extends HaveTrailActivity_ViewBinding {
  private GaodeHaveTrailActivity target;

  public GaodeHaveTrailActivity_ViewBinding(GaodeHaveTrailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GaodeHaveTrailActivity_ViewBinding(GaodeHaveTrailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    GaodeHaveTrailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
