/*
 * Drives a trip screen from AMap location fixes and a one-second tick. start() runs its setup only
 * once: it starts location, begins the overlay task and starts the tick timer. Each fix and each
 * tick is used only while get().isStop() is true; ticks then advance startTime, send a command and
 * refresh data. A background task snapshots latLngs every second for the map listener. finish()
 * only stops updates, while onDestroy releases the client and the timer, so startLocation() must
 * rebuild the client if it runs after onDestroy.
 */
package com.dt.fifth.modules.map.go;

import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.ThreadUtils;
import com.dt.fifth.base.common.utils.Utils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.service.cactus.Cactus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GoGaodePresenter extends GoAllPresenter<GoAllView> implements AMapLocationListener {
    /**
     * Guards start() so the location, overlay and timer setup run once per presenter, however
     * often start() is called.
     */
    private boolean isFirst;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Holds the one-second tick subscription; null when no timer is running.
     */
    private Disposable bleDisposable;

    /**
     * Safe to call repeatedly or before any timer exists, because the field is cleared either way.
     */
    public void stopBleDisposable() {
        if (bleDisposable != null && !bleDisposable.isDisposed()) {
            bleDisposable.dispose();
        }
        bleDisposable = null;
    }

    public void intervalBle() {
        // Disposes any previous timer first, so repeated calls never leave two tickers sending at
        // once.
        stopBleDisposable();
        bleDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> {
                    // While isStop() is false the tick only turns off continued BLE sending;
                    // startTime is not advanced, so it counts only ticks that passed this check.
                    if (!get().isStop()) {
                        BleApiClient.getInstance().setContinueSend(false);
                        return;
                    }
                    startTime++;
                    send_CMD_BLE_60();
                    setData();
                })
                .subscribe();
    }

    @Inject
    public GoGaodePresenter() {
    }

    public void init() {
        //初始化client
        try {
            // The constructor can throw; the client then stays null and startLocation() tries
            // init() again.
            locationClient = new AMapLocationClient(Utils.getApp());
        } catch (Exception e) {
            LogUtils.e("定位初始化失败：" + e);
            return;
        }
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
    }

    @Override
    public void addOverlay() {
        // Stored in the inherited simpleTask field, so the base class can presumably reach the
        // scheduled task.
        simpleTask = new ThreadUtils.SimpleTask<ArrayList<LatLng>>() {
            @Override
            public ArrayList<LatLng> doInBackground() throws Throwable {
                // Builds a fresh copy of latLngs as AMap LatLng values off the main thread, so the
                // listener gets a snapshot and not the live list.
                ArrayList<LatLng> latLngArrayList = new ArrayList<>();
                for (int i = 0; i < latLngs.size(); i++) {
                    latLngArrayList.add(new LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude));
                }
                return latLngArrayList;
            }

            @Override
            public void onSuccess(ArrayList<LatLng> result) {
                mapListenerManager.onGaodeMapData(get().isStop(),result, latLngs);
            }
        };
        // Runs the task every second on a single background thread; onSuccess hands each snapshot
        // to mapListenerManager together with the current isStop() flag.
        ThreadUtils.executeBySingleAtFixRate(simpleTask, 1, TimeUnit.SECONDS);
    }


    @Override
    public void start() {
        super.start();
        if (!isFirst) {
            isFirst = true;
            location();
            addOverlay();
            // The ticker starts after location and overlay setup; startCactus below runs on every
            // start() call, not just the first.
            intervalBle();
        }
        startCactus();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null results and any fix with a non-zero error code are dropped without logging.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {

                // Valid fixes are also dropped while isStop() is false, so no point is exported
                // then.
                if (!get().isStop()) {
                    return;
                }

                MyLatLng latLng = new MyLatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
                exportLatLng(latLng);
            }
        }
    }


    @Override
    public void finish() {
        // Only stops updates and keeps the client, so a later startLocation() can resume with the
        // same instance.
        stopLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        // With this option a fix is delivered about every 3 seconds, three times slower than the
        // one-second ticker.
        mOption.setInterval(3000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        // This setter is static, so the protocol choice applies to every AMap location client in
        // the process, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差

        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * 开始定位。
     */
    @Override
    public void startLocation() {
        // If init() fails again the method returns quietly and location never starts.
        if (null == locationClient) {
            LogUtils.e("MainActivity", "locationClient为空了");
            init();
            if (null == locationClient) {
                return;
            }
        }
        // The option is re-applied on every start, so a default built here still reaches an
        // existing client.
        if (null == locationOption) {
            LogUtils.e("MainActivity", "locationOption为空了");
            locationOption = getDefaultOption();
        }
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Destroys the location client before stopping the timer; both are released after the base
        // class has run its own onDestroy.
        destroyLocation();
        stopBleDisposable();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            // Clearing both fields makes a later startLocation() build a new client and option
            // through init().
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Unregisters Cactus even when no client exists, then stops updates only if a client is
        // present.
        Cactus.getInstance().unregister(Utils.getApp());
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }
}
