package com.dt.fifth.modules.map.listener;

import com.amap.api.maps.model.LatLng;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.map.go.MyLatLng;

import java.util.List;

/**
 * Receives the live ride data the go screens publish through {@link OnGoToMapListenerManager}.
 */
public interface OnGoToMapListener {

    /** The ride statistics shown beside the map. */
    void onAdapterData(List<CarBleBean> carBleBeans);

    /** The track so far, as AMap points and as the raw points with timestamps. */
    void onGaodeMapData(boolean isGaode, List<LatLng> gaodeLatLng, List<MyLatLng> googleLatLng);
}
