/*
 * Runs an AMap riding-navigation screen. On creation it injects and attaches a presenter, sets up
 * the navigation view, starts GPS navigation and creates a location client. Navigation callbacks
 * are passed on to the presenter as sendCmd36 calls: each guidance update sends its NaviInfo with
 * state byte 1, and arrival or the end of emulated navigation sends null with state byte 2.
 * getBikeId keeps the bike id in a field, loading it from Hawk once a user is logged in. Helper
 * methods build a background notification, creating a channel once on Android 8.0+, and start
 * ForegroundDaemonService with a notificationState extra.
 */
package com.dt.fifth.modules.map.navi.gaode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.map.navi.BaseNaviActivity;
import com.dt.fifth.service.ForegroundDaemonService;
import com.orhanobut.hawk.Hawk;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class RideRouteCalculateActivity extends BaseNaviActivity implements RideRouteCalculateView {
    @Inject
    RideRouteCalculatePresenter presenter;

    /**
     * Created on first use in buildNotification and reused after that.
     */
    private NotificationManager notificationManager = null;
    /**
     * Makes buildNotification register its channel only on the first call for this activity
     * instance.
     */
    boolean isCreateChannel = false;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private String bikeId;

    AMapLocationClient locationClient;

    /**
     * Builds a notification titled with the package name. On API 26+ it uses a channel whose id is
     * also the package name; below API 16 it falls back to the older getNotification call.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // Android 8.0+ requires a notification channel
            if (null == notificationManager) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getPackageName())
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be attached and registered as a lifecycle observer before navigation
        // starts, because the navi callbacks below call into it.
        AndroidInjection.inject(this);
        if (null != presenter) {
            presenter.attachView(this);
            getLifecycle().addObserver(presenter);
        }
        setContentView(R.layout.activity_ride_navi);
        // mAMapNaviView and mAMapNavi come from BaseNaviActivity. The view receives the saved
        // state and this activity as its listener before GPS navigation begins.
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNavi.startNavi(NaviType.GPS);

        // The AMapLocationClient constructor can throw. A failure is only logged and leaves
        // locationClient null, which onStart and onDestroy check for.
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            LogUtils.e("定位初始化失败：" + e);
        }
        presenter.init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start and turns background location off with its notification removed, so
        // the foreground screen never keeps that mode.
        if (null != locationClient)
            locationClient.disableBackgroundLocation(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops background location again and releases the client. Both steps are skipped if the
        // client was never created.
        if (null != locationClient) {
            locationClient.disableBackgroundLocation(true);
            locationClient.onDestroy();
        }
    }

    /**
     * From API 26 onward a service must be started with startForegroundService. The service itself
     * then has to call startForeground.
     */
    private void controlForegroundDaemonService(Context context, int notificationState) {
        Intent intent = new Intent(context, ForegroundDaemonService.class);
        intent.putExtra("notificationState", notificationState);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onBleDisConnected(boolean needReConnect) {

    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult calcRouteResult) {
        super.onCalculateRouteSuccess(calcRouteResult);
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        // Location updates are only printed to standard output as JSON and are not passed to the
        // presenter.
        System.out.println("定位回调：" + JSON.toJSON(location));
    }


    /**
     * Returns whether Global holds user data. With toLoginPage true, a missing user also produces
     * a toast and opens LoginActivity before false is returned.
     */
    private boolean isLogin(boolean toLoginPage) {
        if (Global.getUserData() == null) {
            if (toLoginPage) {
                ToastUtils.showLong(getString(R.string.please_login));
                ActivityUtils.startActivity(LoginActivity.class);
            }
            return false;
        }
        return true;
    }

    @Override
    public String getBikeId() {
        // Storage is read only while the cached id is empty and a user is logged in. For example,
        // with no user the current field is returned, possibly null, and Hawk is not read.
        if (isLogin(false) && TextUtils.isEmpty(bikeId)) {
            bikeId = Hawk.get("ACTION_KEY_BIKE_ID");
        }
        return bikeId;
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        // State byte 1 marks an ongoing guidance update that carries naviInfo.
        presenter.sendCmd36(naviInfo, (byte) 1);
    }

    @Override
    public void onEndEmulatorNavi() {
        // Both end callbacks send state byte 2 with no NaviInfo.
        presenter.sendCmd36(null, (byte) 2);
    }

    @Override
    public void onArriveDestination() {
        presenter.sendCmd36(null, (byte) 2);
    }

    /**
     * Hands back the injected instance, so callers get the same presenter that onCreate attached.
     */
    protected BasePresenter<RideRouteCalculateView> createPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.e("-->> onBackPressed");
    }

    @Override
    public void onNaviCancel() {
        super.onNaviCancel();

        LogUtils.e("-->> onNaviCancel");
    }
}
