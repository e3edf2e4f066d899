/*
 * Lists which of four map apps are installed, launches routes or map views in them through URI
 * intents started from the top activity, and converts GPS coordinates with the AMap converter.
 * startActivity throws when no app handles a URI, and only launchGoogleAppDetail catches that. The
 * other launchers therefore rely on the target app being present, which getInstallMap reports.
 */
package com.dt.fifth.base.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.dt.fifth.R;
import com.dt.fifth.modules.map.go.MyLatLng;

import java.util.ArrayList;
import java.util.List;

public class NavigationUtils {

    public static final String BAIDU_MAP_PACK = "com.baidu.BaiduMap";
    public static final String AUTONAVI_MAP_PACK = "com.autonavi.minimap";
    public static final String TENCENT_MAP_PACK = "com.tencent.map";
    public static final String GOOGLE_MAP_PACK = "com.google.android.apps.maps";


    /**
     * Describes one installed map app. packName is its package, and type is 1 for Baidu, 2 for
     * AutoNavi, 3 for Tencent and 4 for Google. getInstallMap never sets drawable, so it stays 0.
     */
    public static class MapTypeBean {
        public int drawable;
        public String packName;
        public int type;
    }

    public static List<MapTypeBean> getInstallMap() {
        MapTypeBean baiduMapTypeBean = new MapTypeBean();
        baiduMapTypeBean.packName = BAIDU_MAP_PACK;
        baiduMapTypeBean.type = 1;
        MapTypeBean autonaviMapTypeBean = new MapTypeBean();
        autonaviMapTypeBean.packName = AUTONAVI_MAP_PACK;
        autonaviMapTypeBean.type = 2;
        MapTypeBean tencentMapTypeBean = new MapTypeBean();
        tencentMapTypeBean.packName = TENCENT_MAP_PACK;
        tencentMapTypeBean.type = 3;
        MapTypeBean googleMapTypeBean = new MapTypeBean();
        googleMapTypeBean.packName = GOOGLE_MAP_PACK;
        googleMapTypeBean.type = 4;
        // Apps are checked and added in type order, so the list keeps that order and is empty when
        // none is installed.
        List<MapTypeBean> mapTypeBeans = new ArrayList<>();
        if (AppUtils.isAppInstalled(baiduMapTypeBean.packName)) {
            mapTypeBeans.add(baiduMapTypeBean);
        }
        if (AppUtils.isAppInstalled(autonaviMapTypeBean.packName)) {
            mapTypeBeans.add(autonaviMapTypeBean);
        }
        if (AppUtils.isAppInstalled(tencentMapTypeBean.packName)) {
            mapTypeBeans.add(tencentMapTypeBean);
        }
        if (AppUtils.isAppInstalled(googleMapTypeBean.packName)) {
            mapTypeBeans.add(googleMapTypeBean);
        }
        return mapTypeBeans;
    }

    /**
     * 前往百度地图导航
     */
    public static void toBaiduNavi(MyLatLng latLng) {
        // The coordinates go into the URI as passed; no datum conversion happens here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + latLng.latitude + "," + latLng.longitude));
        ActivityUtils.getTopActivity().startActivity(intent);
    }

    /**
     * 前往高德地图导航
     *
     * @param endName 地点名称
     */
    public static void toGaodeNavi(MyLatLng latLng, String endName) {
        // endName is encoded before it is concatenated into the query string.
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("androidamap://route?sourceApplication=" + "appName"
                        + "&slat=&slon=&sname=我的位置&dlat=" + latLng.latitude + "&dlon=" + latLng.longitude
                        + "&dname=" + Uri.encode(endName) + "&dev=0&t=2"));
        // The source coordinates are sent empty and the source name is fixed, so only the
        // destination comes from the arguments.
        ActivityUtils.getTopActivity().startActivity(intent);
    }

    /**
     * 前往腾讯地图导航
     *
     * @param point   经纬度对象
     * @param endName 地点名称
     */
    public static void toTencentNavi(MyLatLng point, String endName) {
        // endName is likewise encoded before it is inserted.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive" +
                "&from=" + "" + "&fromcoord=" + "" +
                "&to=" + Uri.encode(endName) + "&tocoord=" + point.latitude + "," + point.longitude + "&policy=0&referer=" + "appName"));
        // from and fromcoord are sent empty, and tocoord carries latitude and then longitude.
        ActivityUtils.getTopActivity().startActivity(intent);
    }

    /**
     * 启动谷歌导航
     */
    public static void startGoogleNavi(MyLatLng latLng) {
        String uriString = "google.navigation:q=" + latLng.latitude + "," + latLng.longitude + "&mode=w";
        Uri gmmIntentUri = Uri.parse(uriString);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Pinning the package sends the intent only to Google Maps, not to any other app that
        // handles the google.navigation scheme.
        mapIntent.setPackage("com.google.android.apps.maps");
        ActivityUtils.getTopActivity().startActivity(mapIntent);
    }

    /**
     * 打开Google商店
     */
    public static void launchGoogleAppDetail() {
        try {
            Uri uri = Uri.parse("market://details?id=" + GOOGLE_MAP_PACK);
            Intent marketIntent = new Intent(
                    Intent.ACTION_VIEW, uri);
            // Restricts the intent to the Play Store package. If it cannot be started, the catch
            // shows R.string.error_28 instead.
            marketIntent.setPackage("com.android.vending");
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.getTopActivity().startActivity(marketIntent);
        } catch (Exception e) {
            ToastUtils.showLong(R.string.error_28);
        }
    }

    /**
     * The first argument becomes LatLng's latitude and the second its longitude, whatever the
     * parameter names say; the overload below passes latitude first.
     */
    public static LatLng convertGps(double log, double lat) {
        CoordinateConverter converter = new CoordinateConverter(Utils.getApp());
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(log, lat));
        return converter.convert();
    }


    public static MyLatLng convertGps(MyLatLng latLng) {
        LatLng latLng1 = convertGps(latLng.latitude, latLng.longitude);
        return new MyLatLng(latLng1.latitude, latLng1.longitude);
    }

    public static boolean isAMapDataAvailable(MyLatLng latLng) {
        return CoordinateConverter.isAMapDataAvailable(latLng.latitude, latLng.longitude);
    }
}
