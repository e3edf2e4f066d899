package com.dt.fifth.modules.map.go;

/**
 * A plain coordinate pair, free of any map SDK, with the time it was recorded.
 */
public class MyLatLng {
    public double latitude;
    public double longitude;
    /** Milliseconds; set by GoAllPresenter.exportLatLng. */
    public long timestamp;

    public MyLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
