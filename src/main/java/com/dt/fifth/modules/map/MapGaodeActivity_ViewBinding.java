/*
 * Extends MapActivity's binding. The base constructor binds the shared views first and then the
 * map view is bound; unbind clears the map view before the base fields. Unbinding a second time
 * throws from this class's own target check, before the base class is reached.
 */
package com.dt.fifth.modules.map;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dt.fifth.R;

public class MapGaodeActivity_ViewBinding extends MapActivity_ViewBinding {
  private MapGaodeActivity target;

  public MapGaodeActivity_ViewBinding(MapGaodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapGaodeActivity_ViewBinding(MapGaodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    MapGaodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
