/*
 * Shows an AMap map on which the rider picks a destination and gets a riding route that starts
 * from their first location fix. onCreate wires the views and asks for location permission; only
 * after every permission is granted are the map and a 2 s location client set up, followed by a
 * notification check on API 28 and below, or a background location request first on newer
 * versions. The first successful fix becomes startLat and places the start marker. A long press,
 * or a POI returned from search with request code 200, becomes endLan: it replaces the end marker
 * and starts route calculation. MyDTAMapNaviListener receives the result, draws the path and fills
 * the distance and time card.
 */
package com.dt.fifth.modules.map.navi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseRxActivity;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.permission.PermissionsWithRationaleAdapterKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.SysSettingUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.car.CarPresenter;
import com.dt.fifth.modules.dialog.GpsOpenNoticeDialog;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.map.listener.DTAMapNaviListener;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.qw.soul.permission.bean.Permission;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Registered as the map's long-click listener in initAMap, so a long press picks the destination.
 */
public class MapGdRouteActivity extends BaseRxActivity implements AMap.OnMapLongClickListener {

    //通知权限
    private static final int REQUEST_CODE_FOR_NATIFICATION = 0x101;
    private static final int REQUEST_ACCESS_BACKGROUND_LOCATION = 0x102;

    /**
     * Destination, set by a long press or a searched POI and read together with startLat when a
     * route is calculated.
     */
    private LatLng endLan;
    /**
     * Start point, taken once from the first successful fix; while it is null, picking a
     * destination only shows a toast.
     */
    private LatLng startLat;
    /**
     * Created once in initAMap after permissions are granted. initAMap runs before initLocation,
     * so the location listener always finds it set.
     */
    private AMap mAMap;
    private MapView mMapView;
    //定位相关
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Only the first fix is stored, so locationUse always centres on that point rather than on
     * later positions.
     */
    private Location currentLocation;
    /**
     * Cleared by the first successful fix so that later fixes, which keep arriving every 2 s, move
     * neither the start point nor the camera.
     */
    private boolean isFirstLoc = true;
    private PromptDialog promptDialog;
    private boolean SYSTEM_STATUS_BAR_TEXT_COLOR_BLACK = true;
    /**
     * Built in initAMap with no path; onCalculateRouteSuccess hands it each new path.
     */
    private RouteOverLay mRouteOverLay;
    /**
     * Only the end marker is kept, so a new destination can remove the old one; the start marker
     * is not kept.
     */
    private Marker markerEnd;
    ProgressBar routeLoading;
    TextView tvDstination;
    ImageButton ivBack;
    CardView rlGaiyao;
    TextView tvDistance, tvTime;

    /**
     * City from the first fix, passed to the POI search; it is still null if the search opens
     * before a fix arrives.
     */
    private String city;
    @Inject
    CarPresenter mPresenter;

    private final int PERMISSION_LOCATION = 1;
    private GpsOpenNoticeDialog gpsOpenNoticeDialog;
    /**
     * Created on the first route calculation and detached from the navigator in onDestroy.
     */
    private MyDTAMapNaviListener naviListener;

    /**
     * Runs only after the location permissions are granted and after initAMap and initLocation.
     * API 28 and below go straight to the notification check, while newer versions first request
     * background location and check notifications from its callback.
     */
    private Function0<Unit> permissionGranted = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                checkNotification();
            } else {
                requestBackgroundPermission();
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_baidu_route);
        setBarColor();
        initView();
        mMapView = findViewById(R.id.map_bd_route);
        // MapView must receive onCreate with the saved state before getMap is used. The lifecycle
        // overrides below forward onResume, onPause, onSaveInstanceState and onDestroy the same
        // way.
        mMapView.onCreate(savedInstanceState);
        // Built up front so checkNotification can simply show it. Confirm opens the app's
        // notification settings, and cancel does nothing.
        promptDialog = new PromptDialog(this)
                .setTitleStr("打开通知")
                .setMsg("为了在息屏时候能够正常使用导航功能，请打开App通知权限")
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        openNatificationSetting();
                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });
        Log.e("TAG", "onCreate: " + Build.VERSION.SDK_INT);
        requestPermission(permissionGranted);
        // The GPS check does not depend on the permission result, so both prompts may appear
        // together.
        checkGpsService();
    }

    /**
     * 检查GPS服务是否打开
     */
    private void checkGpsService() {
        // The dialog is shown only when location services are off.
        if (!SysSettingUtils.isLocationServiceEnable()) {
            gpsOpenNoticeDialog = new GpsOpenNoticeDialog(this);
            gpsOpenNoticeDialog.show();
        }
    }


    @SuppressLint("CheckResult")
    private void requestPermission(Function0<Unit> permissionGranted) {
        PermissionManagerKt.requestLocationPermission(new PermissionsWithRationaleAdapterKt.OnPermissionsListener() {

            @Override
            public void onAllPermissionGranted(boolean isAllGranted, @NonNull List<? extends Permission> unGrantedPermissions) {
                // Only the all-granted case does anything. If any permission is refused, the map
                // and location stay uninitialised until the request runs again from the locate
                // button or request code 4096.
                if (isAllGranted) {
                    // The map comes first because the location listener moves mAMap's camera. Both
                    // setup methods are guarded, so a repeated grant does not create them twice.
                    initAMap();
                    initLocation();
                    permissionGranted.invoke();
                }
            }
        });
    }

    private void requestBackgroundPermission() {
        // On newer versions the notification check runs only from this callback.
        PermissionManagerKt.requestBackgroundLocationPermission(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                checkNotification();
                return null;
            }
        });
    }


    private void checkNotification() {
        // The prompt appears only when notifications are off; isNotificationEnable treats any
        // exception as off.
        if (!isNotificationEnable(this)) {
            promptDialog.show();
        }
    }

    private void initView() {
        routeLoading = findViewById(R.id.routeLoadingProgressBar);
        tvDstination = findViewById(R.id.tv_mapbox_navi_end);
        ivBack = findViewById(R.id.iv_mapbox_back);
        rlGaiyao = findViewById(R.id.rl_mapbox_gaiya);
        tvDistance = findViewById(R.id.tv_mapbox_gaiyao_distance1);
        tvTime = findViewById(R.id.tv_mapbox_gaiyao_time1);

        // These three views share OnViewClick, which dispatches on the view id.
        findViewById(R.id.btn_maobox_start_navi).setOnClickListener(this::OnViewClick);
        findViewById(R.id.layout_mapbox_navi_end).setOnClickListener(this::OnViewClick);
        findViewById(R.id.iv_mapbox_back).setOnClickListener(this::OnViewClick);
        setOnClick(R.id.location_use, o -> {
            // With location permission already held this just recentres. Otherwise the full grant
            // flow runs, which also initialises the map and location, with locationUse as its
            // follow-up; that does nothing until the first fix arrives.
            if (PermissionManagerKt.checkPermission(Manifest.permission_group.LOCATION)) {
                locationUse();
            } else {
                requestPermission(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        locationUse();
                        return null;
                    }
                });
            }
        });
        setOnClick(R.id.set_keep_live, o -> ActivityUtils.startActivity(KeepLiveGuideActivity.class));
    }

    @SuppressLint("MissingPermission")
    private void initAMap() {
        // The guard keeps a second permission grant from resetting the camera or replacing the
        // overlay.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            // Starts at zoom 14 over a fixed point until the first fix animates the camera to the
            // start.
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.56544630004, 113.95100959)));
            mAMap.setOnMapLongClickListener(this);
            // The overlay starts with no path and is reused for every calculated route.
            mRouteOverLay = new RouteOverLay(mAMap, null, getApplicationContext());
        }
    }

    /**
     * 定位当前位置
     */
    final void locationUse() {
        // Before the first fix there is nothing to centre on.
        if (currentLocation == null) {
            return;
        }
        LatLng curLat = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        // Zooms to 15, one level closer than the initial 14.
        mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(curLat).zoom(15).build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Updates come back with the screen: a start point still waits for its first fix.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates stop when the activity is no longer visible and start again in onRestart. The
        // client itself is released only in onDestroy.
        stopLocation();//停止定位
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (mAMap != null) {
            mAMap = null;
        }
        // The navigator from getInstance can outlive this activity, so the listener is detached to
        // keep route callbacks off a destroyed screen; any error here is only logged.
        if (naviListener != null) {
            try {
                AMapNavi.getInstance(this).removeAMapNaviListener(naviListener);
            } catch (Exception e) {
                LogUtils.e("removeAMapNaviListener: " + e);
            }
            naviListener = null;
        }
        // The location client is released last; onStop has already stopped its updates.
        destroyLocation();//销毁定位客户端
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-->>  onActivityResult ");
        // The destination label is set for any result carrying a "poi" extra, but only request
        // 200, the search started from OnViewClick, makes it the destination.
        if (data != null && data.getParcelableExtra("poi") != null) {
            Poi selectPoi = data.getParcelableExtra("poi");
            tvDstination.setText("" + selectPoi.getName());
            if (requestCode == 200) {
                endLan = selectPoi.getCoordinate();
                // Without a start point, endLan keeps the POI but no marker is placed and no route
                // is calculated for it.
                if (startLat == null) {
                    ToastUtils.showShort("起点未设置");
                } else {
                    addMakerPoint(2, endLan);
                }
            }
        }
        // Request code 4096 reruns the whole permission flow, whatever the result data holds.
        if (requestCode == 4096) {
            requestPermission(permissionGranted);
        }
    }

    //点击事件
    protected void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mapbox_back:
                finish();
                break;
            case R.id.layout_mapbox_navi_end:
                Intent intent = new Intent(MapGdRouteActivity.this, SearchPoiActivity.class);
                // city may still be null here if no fix has arrived; poingtType 1 is passed as it
                // is.
                intent.putExtra("city", city);
                intent.putExtra("poingtType", 1);
                startActivityForResult(intent, 200);
                break;
            case R.id.btn_maobox_start_navi:
                // Its result, under request code 278, goes through onActivityResult like any other
                // result.
                ActivityUtils.startActivityForResult(this, RideRouteCalculateActivity.class, 278);
                break;
        }
    }

    /**
     * 自定义定位
     */

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A failed fix (error code set, 0,0 and no city) is not a start point.
            if (loc != null && loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // The client keeps reporting every 2 s, but only the first successful fix is
                // used.
                if (isFirstLoc) { // 只处理第一次定位结果，设为起点
                    // The flag is cleared before any map work, so only this one fix sets the
                    // start.
                    isFirstLoc = false;
                    currentLocation = loc;
                    startLat = new LatLng(loc.getLatitude(), loc.getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(startLat);
                    mAMap.animateCamera(cameraUpdate);
                    // Type 1 places the start marker; it does not trigger a route calculation.
                    addMakerPoint(1, startLat);
                    city = loc.getCity(); // 城市
                    LogUtils.e("当前定位城市：" + city);
                }
            } else {
                LogUtils.e("定位失败：" + (loc == null ? "loc is null" : loc.getErrorInfo()));
            }
        }
    };
    /**
     * 初始化定位
     */
    private void initLocation() {
        // The guard keeps a second grant from creating a second client.
        if (mLocationClient != null) {
            return;
        }
        //初始化定位
        try {
            // If construction fails, nothing starts and mLocationClient stays null, so a later
            // grant tries again.
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            LogUtils.e("定位初始化失败：" + e);
            return;
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous updates every 2000 ms. Only the first successful one is used, and onStop and
        // onRestart pause and resume them.
        mLocationOption.setInterval(2000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onMapLongClick(LatLng point) {
        // Long presses are refused with a toast until the first fix has set the start point.
        if (startLat == null) {
            ToastUtils.showShort("起点未设置");
        } else {
            addMakerPoint(2, point);
        }
    }


    /**
     * Type 1 adds the start marker; any other type sets the destination and calculates the route.
     */
    private void addMakerPoint(int type, LatLng point) {
        if (type == 1) {
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(point);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_start));
            // The start marker is not stored, so each call adds another one; only the first fix
            // calls it.
            mAMap.addMarker(markerOptions);
        } else {
            // The previous end marker is removed, so at most one end marker is shown.
            if (markerEnd != null) {
                markerEnd.remove();
                markerEnd = null;
            }
            // endLan is set here as well, so a long press updates the destination before the
            // calculation reads it.
            endLan = point;
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(point);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end));
            markerEnd = mAMap.addMarker(markerOptions);
            // 开始计算路线
            myCalculateRideRoute();
        }
    }

    /**
     * 判断用户的手机通知权限有没有被打开.
     */
    private boolean isNotificationEnable(Context context) {
        boolean result;
        try {
            // Any exception counts as notifications being disabled, so the prompt still shows.
            result = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 跳往系统通知服务界面
     */
    private void openNatificationSetting() {

        Intent localIntent = new Intent();
        // Each Android level needs its own intent. O and above use the package extra, 21 to 25 use
        // the app_package and app_uid extras, and older versions open the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE",
                    BitmapDescriptorFactory.getContext().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", BitmapDescriptorFactory.getContext().getPackageName());
            localIntent.putExtra("app_uid", BitmapDescriptorFactory.getContext().getApplicationInfo().uid);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", BitmapDescriptorFactory.getContext().getPackageName(), null));
        }
        // The settings screen is opened with request code 0x101.
        startActivityForResult(localIntent, REQUEST_CODE_FOR_NATIFICATION);
    }

    private void myCalculateRideRoute() {
        // A route needs both points, so nothing happens until both are set.
        if (startLat == null || endLan == null) {
            return;
        }
        routeLoading.setVisibility(View.VISIBLE);
        // eNavi holds the start and sNavi the end, and they are passed in that order, start then
        // end.
        NaviLatLng eNavi = new NaviLatLng(startLat.latitude, startLat.longitude);
        NaviLatLng sNavi = new NaviLatLng(endLan.latitude, endLan.longitude);
        boolean success;
        try {
            // A false return or an exception counts as failure here; on success the result arrives
            // later through the listener.
            success = AMapNavi.getInstance(this).calculateRideRoute(eNavi, sNavi);
            // The listener is registered once, lazily, and stays attached until onDestroy.
            if (naviListener == null) {
                naviListener = new MyDTAMapNaviListener(this);
                AMapNavi.getInstance(this).addAMapNaviListener(naviListener);
            }
        } catch (Exception e) {
            success = false;
        }
        // Shows the same message as onCalculateRouteFailure, so an immediate and a later failure
        // look alike to the user.
        if (!success) {
            routeLoading.setVisibility(View.GONE);
            ToastUtils.showLong("距离过远,路线计算失败,导航功能省内效果更优,可通过长按地图目的地或搜索目的地进行导航");
        }
    }

    private class MyDTAMapNaviListener extends DTAMapNaviListener {

        /**
         * Stays null when the constructor gets a null activity; it is used only to obtain the
         * navigator.
         */
        private WeakReference<MapGdRouteActivity> reference;

        public MyDTAMapNaviListener(MapGdRouteActivity activity) {
            if (activity != null) {
                reference = new WeakReference<MapGdRouteActivity>(activity);
            }
        }

        @Override
        public void onInitNaviSuccess() {
        }

        @Override
        public void onGetNavigationText(int type, String text) {
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult routeResult) {
            super.onCalculateRouteFailure(routeResult);
            routeLoading.setVisibility(View.GONE);
            ToastUtils.showLong("距离过远,路线计算失败,导航功能省内效果更优,可通过长按地图目的地或搜索目的地进行导航");
        }

        @Override
        public void onCalculateRouteSuccess(final AMapCalcRouteResult routeResult) {
            Log.e("zzz", "-->>  onCalculateRouteSuccess getCalcRouteType = " + routeResult.getCalcRouteType() + " , getErrorCode = " + routeResult.getErrorCode());
            // 绘制路线
            AMapNaviPath naviPath;
            try {
                // Any exception here, including one from a null reference field, counts as no
                // path, so the loader is hidden and nothing is drawn.
                naviPath = AMapNavi.getInstance(reference.get()).getNaviPath();
            } catch (Exception e) {
                naviPath = null;
            }
            if (naviPath == null) {
                Log.e("zzz", "没有线路");
                routeLoading.setVisibility(View.GONE);
                return;
            }
            // The overlay is drawn only for error code 0, but the distance and time card is filled
            // from the path in either case.
            if (routeResult.getErrorCode() == 0) {
                mRouteOverLay.setAMapNaviPath(naviPath);
                mRouteOverLay.addToMap();
            }
            int allLength = naviPath.getAllLength();
            int allTime = naviPath.getAllTime();
            // Metres to kilometres with one decimal, for example 12345 becomes "12.3km".
            tvDistance.setText(String.format("%.1f", allLength / 1000.0) + "km");
            tvTime.setText(formatTime(allTime));
            rlGaiyao.setVisibility(View.VISIBLE);
            routeLoading.setVisibility(View.GONE);
        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {

        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            super.onNaviInfoUpdate(naviInfo);
        }

        @Override
        public void onStartNavi(int arg0) {
            LogUtils.e("-->>  onStartNavib 开始导航回调");
        }

        @Override
        public void onEndEmulatorNavi() {
            LogUtils.e("onEndEmulatorNavi -->> 结束模拟导航");
        }

        @Override
        public void onArriveDestination() {
            LogUtils.e("onArriveDestination -->> 到达目的地");
        }
    }

    /**
     * Seconds to HH:MM:SS, each part padded to two digits; for example, 3725 gives 1 h, 2 min and
     * 5 s, which is "01:02:05". Hours are not capped, so 360000 s gives "100:00:00".
     */
    public static String formatTime(int allTime) {
        String hour = "";
        String minute = "";
        String second = "";
        // 小时
        int h = allTime / 3600;
        if (h > 9) {
            hour = h + "";
        } else {
            hour = "0" + h;
        }
        // 分钟
        int m = (allTime % 3600) / 60;
        if (m > 9) {
            minute = m + "";
        } else {
            minute = "0" + m;
        }
        // 秒
        int s = (allTime % 3600) % 60;
        if (s > 9) {
            second = s + "";
        } else {
            second = "0" + s;
        }
        return hour + ":" + minute + ":" + second;
    }
    /**
     * 停止定位
     */
    private void stopLocation(){
        if (mLocationClient != null){
            // This only pauses updates and keeps the client, so onRestart can start it again.
            mLocationClient.stopLocation();
        }
    }
    /**
     * 销毁定位
     */
    private void destroyLocation(){
        if (null != mLocationClient) {
            // The fields are nulled so a later initLocation can build a fresh client instead of
            // returning early.
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    protected void setBarColor() {
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .fitsSystemWindows(true);
        // Dark status bar icons; 0.2f is the alpha ImmersionBar applies to the bar when the device
        // cannot show dark icons.
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();
    }


    protected @ColorRes
    int getStatusBarColor() {
        // Subclasses can override this to change the status bar colour used in setBarColor.
        return R.color.theme_color_car_FFFFFF;
    }
}
