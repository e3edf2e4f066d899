/*
 * Base presenter for the live ride screen: it keeps ride state (start time, elapsed seconds,
 * mileage, speed, track points), folds Bluetooth notify packets into speed and distance, and feeds
 * altitude from the platform LocationManager to the view. start resets the state for a new ride,
 * subclasses supply addOverlay and may override startLocation, which the keep-alive service calls
 * back. onDestroy undoes what location, startCactus and the Bluetooth listeners set up.
 * getBikeTrackDetails builds the zeroed list of statistics cards shown before data arrives.
 */
package com.dt.fifth.modules.map.go;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.ThreadUtils;
import com.dt.fifth.base.common.utils.Utils;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleStateChangeListener;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.service.cactus.Cactus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own Bluetooth state listener, write/notify listener and location listener, so
 * onDestroy must remove it from all three sources.
 */
public abstract class GoAllPresenter<VIEW extends GoAllView> extends BasePresenter<VIEW> implements BleStateChangeListener, BleWriteNotifyListener, LocationListener {
    /**
     * 骑行记录的坐标点
     */
    protected List<MyLatLng> latLngs = new ArrayList<>();
    /**
     * 蓝牙数据解析类
     */
    protected BleAnalyseBean bleAnalyseBean;
    @Inject
    AppApiManager mApi;
    @Inject
    OnGoToMapListenerManager mapListenerManager;
    /**
     * 骑行开始时间
     */
    protected long cyclingStartTime;
    /**
     * 骑行时间
     */
    protected int startTime;
    /**
     * 实时骑行里程
     */
    protected float mileage;
    /**
     * 实时骑行速度
     */
    protected float realTimeSpeed;
    /**
     * Background task handle kept only so onDestroy can cancel it; ThreadUtils.cancel is handed
     * whatever is stored, including null.
     */
    protected ThreadUtils.SimpleTask simpleTask;

    /**
     * 设置单位
     *
     * @param isKm 是否为km，否则为mile
     */
    public void setKm(boolean isKm) {
        // Only affects the unit strings chosen in getBikeTrackDetails; stored values such as
        // mileage are not converted.
        this.isKm = isKm;
    }

    private boolean isKm;

    /**
     * Fixed indices for the statistics items; getBikeTrackDetails fills its list by add order,
     * from averageSpeed at 0 to altitude at 8.
     */
    public static final int MILEAGE_POSITION = 0;
    public static final int AVG_SPEED_POSITION = 1;
    /**
     * 卡路里位置
     */
    public static final int CALORIE_POSITION = 2;
    /**
     * 最大速度位置
     */
    public static final int MAX_SPEED_POSITION = 3;
    /**
     * 碳排放位置
     */
    public static final int CARBON_EMISSION_POSITION = 4;
    /**
     * 海拔高度位置
     */
    public static final int ALTITUDE_HEIGHT_POSITION = 5;
    /**
     * 爬升位置
     */
    public static final int ALTITUDE_UP_POSITION = 6;
    /**
     * 骑行时间位置
     */
    public static final int RIDING_TIME_POSITION = 7;

    /**
     * 经济树位置
     */
    public static final int ECONOMY_TREE_POSITION = 8;

    /**
     * 记录坐标点并打上时间戳
     *
     * @param latLng 坐标点
     */
    protected void exportLatLng(MyLatLng latLng) {
        // Stamps the point with wall-clock time on arrival, so the order of points in latLngs is
        // also time order.
        latLng.timestamp = System.currentTimeMillis();
        latLngs.add(latLng);
    }

    /**
     * Call before a new ride: it sets the start time and zeroes the counter, track, distance and
     * speed, so no figures carry over from an earlier ride.
     */
    public void start() {
        cyclingStartTime = System.currentTimeMillis();
        startTime = 0;
        latLngs.clear();
        mileage = 0.0f;
        realTimeSpeed = 0.0f;
    }

    public abstract void addOverlay();

    /**
     * 开启骑行保活服务
     */
    protected void startCactus() {
        // Builds a launcher-style intent for the current activity's class name under the app
        // package, so tapping the keep-alive notification brings this screen back.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(Utils.getApp().getPackageName(), Utils.getApp().getPackageName() + "." + get().getBaseActivity().getLocalClassName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(get().getBaseActivity(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // The notification channel id is the package name plus a fixed suffix; the callback
        // registered here is startLocation, so location work is tied to the keep-alive service.
        Cactus.getInstance()
                .setChannelId(Utils.getApp().getPackageName() + "_Aventon")
                .setTitle(get().getBaseActivity().getString(R.string.app_name))
                .setContent(get().getBaseActivity().getString(R.string.go_hint))
                .setPendingIntent(pendingIntent)
                .hideNotification(false)
                .hideNotificationAfterO(false)

                .addCallback(this::startLocation)
                .setSmallIcon(R.mipmap.ic_launcher)
                .register(Utils.getApp());

    }

    /**
     * Empty hook for subclasses; the keep-alive service calls it through the callback set in
     * startCactus.
     */
    protected void startLocation() {

    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int id) {
    }

    @Override
    public void onStartConnect(boolean status) {

    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // The parser object is created lazily on the first packet and then reused, so parsed
        // fields persist between packets.
        if (bleAnalyseBean == null) bleAnalyseBean = new BleAnalyseBean();
        // Packets the parser rejects are dropped before any state changes; byte 1 is read only
        // after parsing succeeds.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        // Only packets with command byte 0x61 update speed and distance; other accepted packets
        // change only the parser's fields.
        if (data[1] == 0x61) {
            // Distance grows by slope times the current speed for each such packet; for example
            // slope 0.5 and speed 20 adds 10 to mileage.
            double slope = DataUtils.getAllTime(1.0f);
            // 瞬时速度
            realTimeSpeed = (float) DataUtils.getMileage(bleAnalyseBean.ble62.ridingTime);
            // 里程
            mileage += slope * realTimeSpeed;
        }
    }

    /**
     * 刷新骑行时间、里程和速度
     */
    protected void setData() {
        get().setData(startTime, mileage, realTimeSpeed);
    }

    /**
     * 发送0x60指令
     */
    protected void send_CMD_BLE_60() {
        // Sends command 0x60 with no payload, framed by CmdUtils.cmdSum, through the shared
        // Bluetooth client.
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x60, null));
    }

    /**
     * Passes true, meaning connected, to the view's single connection-state callback;
     * onDisConnected passes false.
     */
    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        get().onBleDisConnected(true);
    }

    @Override
    public void onConnectFail(boolean isActive, BleDevice bleDevice) {
    }

    @Override
    public void onDisConnected(boolean isActive, BleDevice bleDevice) {
        get().onBleDisConnected(false);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancels the background task before the base teardown, so it cannot run once the
        // presenter is released.
        ThreadUtils.cancel(simpleTask);
        super.onDestroy(owner);
        // lm is set only by location(), so updates are removed only if location tracking was
        // started.
        if (lm != null) {
            lm.removeUpdates(this);
        }
        // The keep-alive service is unregistered unconditionally, even if startCactus was never
        // called.
        Cactus.getInstance().unregister(Utils.getApp());
        // Removing both Bluetooth listeners stops notify and connection callbacks from reaching a
        // destroyed presenter.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
    }

    /**
     * Kept as a field so onDestroy can stop the location updates that location() requested.
     */
    private LocationManager lm;

    public void location() {
        // Criteria asks for fine accuracy with altitude and low power; getBestProvider with true
        // returns only an enabled provider, or null.
        lm = (LocationManager) get().getBaseActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//高精度
        criteria.setAltitudeRequired(true);//要求海拔
        criteria.setBearingRequired(false);//不要求方位
        criteria.setCostAllowed(false);//不允许有花费
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低功耗
        if (lm != null) {
            //获取满足Criteria的provider
            String provider = lm.getBestProvider(criteria, true);
            // With no enabled provider, neither the last known altitude is shown nor updates
            // requested.
            if (!TextUtils.isEmpty(provider)) {
                // 获取Location
                Location location = lm.getLastKnownLocation(provider);
                // The last known fix may be null on a fresh device, so altitude is shown right
                // away only when one exists.
                if (location != null) {
                    //不为空,显示海拔
                    get().setAltitude(location.getAltitude());
                }

                //监视地理位置变化，第二个和第三个参数分别为更新的最短时间minTime和最短距离minDistance
                lm.requestLocationUpdates(provider, 1000, 0.001f, this);
            }

        }
    }


    /**
     * 位置变化时更新海拔
     *
     * @param location 位置
     */
    @Override
    public void onLocationChanged(Location location) {
        // Location callbacks can arrive when no view is attached, so altitude is pushed only while
        // get() returns one.
        if (get() != null) {
            get().setAltitude(location.getAltitude());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    public void finish() {

    }


    /**
     * 获取骑行统计项
     *
     * @return data
     */
    public List<CarBleBean> getBikeTrackDetails() {
        // Each entry starts at "0" (riding time as the formatted zero duration) with a unit label;
        // isKm chooses km or mile units for max speed, mileage and average speed.
        List<CarBleBean> carBleBeans = new ArrayList<>();
        CarBleBean maxSpeed = new CarBleBean("0",
                get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o4));
        CarBleBean mileage = new CarBleBean("0",
                get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o5));
        CarBleBean averageSpeed = new CarBleBean("0",
                get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12),
                get().getBaseActivity().getString(R.string.ble_num_type_o9));
        CarBleBean riseHigh = new CarBleBean("0",
                get().getBaseActivity().getString(R.string.ble_unit_type_o5),
                get().getBaseActivity().getString(R.string.ble_num_type_11));
        CarBleBean ridingTime = new CarBleBean(DataUtils.stringForTime(0L),
                "",
                get().getBaseActivity().getString(R.string.ble_num_type_10));
        CarBleBean carbon = new CarBleBean("0",
                get().getBaseActivity().getString(R.string.ble_unit_type_o3),
                get().getBaseActivity().getString(R.string.ble_num_type_12));
        CarBleBean battery = new CarBleBean("0",
                get().getBaseActivity().getString(R.string.ble_unit_type_10),
                get().getBaseActivity().getString(R.string.ble_num_type_13));
        CarBleBean calories = new CarBleBean("0",
                get().getBaseActivity().getString(R.string.ble_unit_type_10),
                get().getBaseActivity().getString(R.string.ble_num_type_14));
        CarBleBean altitude = new CarBleBean("0",
                get().getBaseActivity().getString(R.string.ble_unit_type_o7),
                get().getBaseActivity().getString(R.string.ble_num_type_15));
        // Add order fixes each item's index: averageSpeed 0, mileage 1, carbon 2, maxSpeed 3,
        // riseHigh 4, battery 5, calories 6, ridingTime 7, altitude 8.
        carBleBeans.add(averageSpeed);
        carBleBeans.add(mileage);
        carBleBeans.add(carbon);
        carBleBeans.add(maxSpeed);
        carBleBeans.add(riseHigh);
        carBleBeans.add(battery);
        carBleBeans.add(calories);
        carBleBeans.add(ridingTime);
        carBleBeans.add(altitude);

        return carBleBeans;
    }
}
