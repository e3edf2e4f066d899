package com.dt.fifth.base.common.utils;

import android.content.Context;
import android.location.LocationManager;

public final class SysSettingUtils {

    private SysSettingUtils() {
    }

    /** True when the system location service is on (GPS or network provider enabled). */
    public static boolean isLocationServiceEnable() {
        LocationManager lm = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
