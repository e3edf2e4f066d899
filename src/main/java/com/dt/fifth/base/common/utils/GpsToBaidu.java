/*
 * Converts coordinates between three datums named wgs, gcj and bd. wgs2bd chains wgs2gcj and then
 * gcj2bd, and bd2gcj runs the gcj2bd steps backwards. Every array result is ordered {latitude,
 * longitude}, though the private transform functions take the longitude offset as their first
 * argument. The class holds only constants, so every method is a pure static function.
 */
package com.dt.fifth.base.common.utils;

import com.dt.fifth.modules.map.go.MyLatLng;

public class GpsToBaidu {
    private static double semiMajorAxis = 6378245.0;
    private static double eccentricitySquared = 0.00669342162296594323;
    private static double pi = 3.14159265358979324;
    public static final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    public static MyLatLng wgs2bd(MyLatLng wgsAddress) {
        double[] gcjAddr = wgs2gcj(wgsAddress.latitude, wgsAddress.longitude);
        double[] bdLatLng = gcj2bd(gcjAddr[0], gcjAddr[1]);
        return new MyLatLng(bdLatLng[0], bdLatLng[1]);
    }

    /**
     * Treats (lon, lat) as a plane point in polar form. It nudges the radius by
     * 0.00002·sin(lat·x_pi) and the angle by 0.000003·cos(lon·x_pi), then adds 0.0065 to longitude
     * and 0.006 to latitude. For input (0, 0), z is 0, so the result is {0.006, 0.0065}.
     */
    public static double[] gcj2bd(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }

    /**
     * Removes the fixed shift first, then subtracts the perturbations evaluated at the shifted
     * point, so it only approximately undoes gcj2bd.
     */
    public static double[] bd2gcj(double bd_lat, double bd_lon) {
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lon};
    }

    /**
     * Offsets are measured from the point (105, 35). transformLat and transformLon return metres,
     * which are turned into degrees with the meridian and prime-vertical radii of curvature at
     * wgLat. For (35, 105) the raw offsets are -100 and 300, giving about {34.99910, 105.00329}.
     */
    public static double[] wgs2gcj(double wgLat, double wgLon) {
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = wgLat + dLat;
        double mgLon = wgLon + dLon;
        return new double[]{mgLat, mgLon};
    }


    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }
}
