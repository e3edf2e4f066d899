package com.dt.fifth.modules.map.listener;

import com.amap.api.maps.model.LatLng;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.map.go.MyLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the go screens' live data to every registered map listener. One instance per app
 * (ApplicationModule provides it as a singleton).
 */
public class OnGoToMapListenerManager {

    // A copy-on-write list: a listener may remove itself while it is being called.
    private final List<OnGoToMapListener> listeners = new CopyOnWriteArrayList<>();

    public void addOnGoToMapListener(OnGoToMapListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnGoToMapListener(OnGoToMapListener listener) {
        listeners.remove(listener);
    }

    public void onAdapterData(List<CarBleBean> carBleBeans) {
        for (OnGoToMapListener listener : listeners) {
            listener.onAdapterData(carBleBeans);
        }
    }

    public void onGaodeMapData(boolean isGaode, List<LatLng> gaodeLatLng, List<MyLatLng> googleLatLng) {
        for (OnGoToMapListener listener : listeners) {
            listener.onGaodeMapData(isGaode, gaodeLatLng, googleLatLng);
        }
    }
}
