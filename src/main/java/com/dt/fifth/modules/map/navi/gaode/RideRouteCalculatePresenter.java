/*
 * Runs the Bluetooth side of the ride-navigation screen. init registers Cactus with a
 * notification, adds this presenter as a BleApiClient state listener and as a notify listener, and
 * starts a 4-second timer that writes command 0x63 while a device is connected. Incoming packets
 * are parsed into one shared BleAnalyseBean. A 0x60 packet is answered with 0x61, and 0x62 and
 * 0x64 summaries are acknowledged, inserted through DaoUtilsStore, appended to a text log and
 * announced on RxBus. sendCmd36 packs navigation progress into a ten-byte 0x36 frame, and
 * onDestroy undoes what init set up.
 */
package com.dt.fifth.modules.map.navi.gaode;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.amap.api.navi.model.NaviInfo;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.greendao.RideAidedBean;
import com.dt.fifth.base.common.greendao.RideExerciseBean;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.FileIOUtils;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ThreadUtils;
import com.dt.fifth.base.common.utils.Utils;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleStateChangeListener;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.RideAidedEvent;
import com.dt.fifth.send.RideExerciseEvent;
import com.dt.fifth.service.cactus.Cactus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The same instance is added to both BleApiClient listener lists in init and removed from both in
 * onDestroy, so callbacks stop reaching a destroyed view.
 */
public class RideRouteCalculatePresenter extends BasePresenter<RideRouteCalculateView> implements BleStateChangeListener, BleWriteNotifyListener {
    /**
     * Parser state reused across notifications: it is created on the first packet, and its ble62
     * and ble64 members are read after each successful parse.
     */
    protected BleAnalyseBean bleAnalyseBean;
    protected ThreadUtils.SimpleTask simpleTask;

    @Inject
    public RideRouteCalculatePresenter() {
    }

    /**
     * startCactus dereferences get().getContext(), so the view must be available before this runs.
     */
    public void init() {
        startCactus();
        //注册蓝牙写数据监听
        BleApiClient.getInstance().addBleStateChangeListener(this);
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        intervalBle();
    }

    /**
     * Handle for the 4-second polling timer; null whenever no timer is running.
     */
    private Disposable mBleDisposable;

    /**
     * Can be called repeatedly: a null or already disposed handle is skipped, and the field is
     * reset to null either way.
     */
    public void stopBleDisposable() {
        if (mBleDisposable != null && !mBleDisposable.isDisposed()) {
            mBleDisposable.dispose();
        }
        mBleDisposable = null;
    }

    public void intervalBle() {
        // Cancels any earlier timer first so that only one periodic writer exists.
        stopBleDisposable();
        // The first tick comes after 4 s, not immediately. Ticks are moved to the main thread and
        // dropped rather than queued if that thread falls behind, so writes never pile up.
        mBleDisposable = Flowable.interval(4, TimeUnit.SECONDS)//4s 间隔
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> {
                    // Nothing is written while no device is connected, so the timer keeps running
                    // across disconnects without writing.
                    send_CMD_BLE_63();
                }).subscribe();
    }

    /**
     * 启动骑行service
     */
    protected void startCactus() {
        Activity context = get().getContext();
        Intent nfIntent = new Intent(Intent.ACTION_MAIN);
        nfIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Targets the current activity by joining the package name with getLocalClassName, so the
        // notification's intent points back at this screen's activity class.
        nfIntent.setComponent(new ComponentName(
                Utils.getApp().getPackageName(), Utils.getApp().getPackageName() + "." + context.getLocalClassName()));
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. With request code
        // 0, a later call with an equal intent gets the matching existing PendingIntent.
        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent p = PendingIntent.getActivity(context, 0, nfIntent, flags);
        // The channel id is built from the package name, and registration uses the application
        // context rather than the activity.
        Cactus.getInstance().setChannelId(Utils.getApp().getPackageName() + "_Aventon") // 渠道id
                .setTitle(context.getString(R.string.app_name))          // 通知标题
                .setContent(context.getString(R.string.go_hint))          // 通知内容
                .setPendingIntent(p)                // 通知 intent
                .hideNotification(false)            // 是否不显示通知
                .hideNotificationAfterO(false)      // 是否不显示通知(android 8.0以上)
                .setSmallIcon(R.mipmap.ic_launcher)  // 通知的小图标
                .register(Utils.getApp());      // 启动
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Cactus.getInstance().unregister(Utils.getApp());//杀死骑行后台服务
        // Sends a 0x36 frame with the zero-filled payload (no navigation info, type 2) while a
        // device may still be connected, before the listeners are removed.
        sendCmd36(null, (byte) 2);
        stopBleDisposable();
        //移除写入蓝牙数据监听
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        // Packets that resolvingBleData rejects are ignored, so the ble62 and ble64 fields below
        // are read only after it returns true.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) {
            return;
        }
        UserData userData = Global.getUserData();
        // data[1] holds the command code; any code other than 0x60, 0x62 or 0x64 leads to no
        // action.
        switch (data[1]) {
            case 0x60:
                send_CMD_BLE_61();//发送命令
                break;
            case 0x62:
                RideExerciseBean exerciseBean = new RideExerciseBean();
                // This 0x63 acknowledgement is written before the mileage check, so a zero-mileage
                // summary is still acknowledged but not stored. A stored summary gets a second
                // 0x63 after the insert.
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x63, null));//应答硬件
                if (bleAnalyseBean.ble62.mileage == 0L) {//没有里程则不存储
                    break;
                }
                exerciseBean.mileage = bleAnalyseBean.ble62.mileage;//里程
                exerciseBean.ridingTime = bleAnalyseBean.ble62.ridingTime;//骑行时间
                exerciseBean.maxSpeed = bleAnalyseBean.ble62.maxSpeed;//最大骑行速度
                exerciseBean.calorie = bleAnalyseBean.ble62.calorie;//消耗卡路里
                exerciseBean.carbonEmission = bleAnalyseBean.ble62.carbonEmission;//碳排量
                exerciseBean.treadFrequencyMax = bleAnalyseBean.ble62.treadFrequencyMax;//最大踏频
                exerciseBean.treadFrequencyAvg = bleAnalyseBean.ble62.treadFrequencyAvg;//平均踏频
                exerciseBean.recyclePower = bleAnalyseBean.ble62.recyclePower;//回收功率
                exerciseBean.g0M = bleAnalyseBean.ble62.g0M;
                exerciseBean.g1M = bleAnalyseBean.ble62.g1M;
                exerciseBean.g2M = bleAnalyseBean.ble62.g2M;
                exerciseBean.g3M = bleAnalyseBean.ble62.g3M;
                exerciseBean.wirelessM = bleAnalyseBean.ble62.wirelessM;
                exerciseBean.intervalM = bleAnalyseBean.ble62.intervalM;
                exerciseBean.ldistanceIntervalM = bleAnalyseBean.ble62.ldistanceIntervalM;
                exerciseBean.steadyM = bleAnalyseBean.ble62.steadyM;
                exerciseBean.closedLoopM = bleAnalyseBean.ble62.closedLoopM;
                exerciseBean.g0T = bleAnalyseBean.ble62.g0T;
                exerciseBean.g1T = bleAnalyseBean.ble62.g1T;
                exerciseBean.g2T = bleAnalyseBean.ble62.g2T;
                exerciseBean.g3T = bleAnalyseBean.ble62.g3T;
                exerciseBean.wirelessT = bleAnalyseBean.ble62.wirelessT;
                exerciseBean.intervalT = bleAnalyseBean.ble62.intervalT;
                exerciseBean.ldistanceIntervalT = bleAnalyseBean.ble62.ldistanceIntervalT;
                exerciseBean.steadyT = bleAnalyseBean.ble62.steadyT;
                exerciseBean.closedLoopT = bleAnalyseBean.ble62.closedLoopT;
                exerciseBean.outdoorT = bleAnalyseBean.ble62.outdoorT;
                exerciseBean.indoorT = bleAnalyseBean.ble62.indoorT;
                exerciseBean.outdoorM = bleAnalyseBean.ble62.outdoorM;
                exerciseBean.indoorM = bleAnalyseBean.ble62.indoorM;
                // The bike id comes from the view. userId is left unset when Global has no user
                // data.
                exerciseBean.bikeId = get().getBikeId();
                if (userData != null) {
                    exerciseBean.userId = userData.id;
                }
                //先保存到本地
                DaoUtilsStore.getInstance().getRideExerciseBeanUtils().insert(exerciseBean);
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x63, null));//通知硬件数据存储成功
                // Appends a marker line, the raw packet in hex and the stored bean as JSON to the
                // file returned by FileUtils.getText().
                FileIOUtils.writeFileFromString(FileUtils.getText(), "存储了数据" + "\n", true);
                FileIOUtils.writeFileFromString(FileUtils.getText(), "原始数据：" + DataUtils.bytes2HexString(data) + "\n", true);
                FileIOUtils.writeFileFromString(FileUtils.getText(), JSON.toJSONString(exerciseBean) + "\n", true);
                // Posted only after the insert and the log writes have returned.
                RxBus.send(new RideExerciseEvent());//通知骑行数据更新
                break;
            case 0x64:
                // Same flow as 0x62 but acknowledged with 0x65. The 0x64 fields fill fewer bean
                // columns, and the time values are narrowed to int.
                RideAidedBean aidedBean = new RideAidedBean();
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x65, null));//应答硬件
                if (bleAnalyseBean.ble64.mileage == 0L) {//没有里程则不存储
                    break;
                }
                aidedBean.mileage = bleAnalyseBean.ble64.mileage;//里程
                aidedBean.ridingTime = (int) bleAnalyseBean.ble64.bikeTime;//骑行时间
                aidedBean.maxSpeed = bleAnalyseBean.ble64.maxSpeed;//最大骑行速度
                aidedBean.calorie = bleAnalyseBean.ble64.calorie;//消耗卡路里
                aidedBean.carbonEmission = bleAnalyseBean.ble64.carbonEmission;//碳排量
                aidedBean.treadFrequencyMax = bleAnalyseBean.ble64.maxFragment;//最大踏频
                aidedBean.treadFrequencyAvg = bleAnalyseBean.ble64.avgFragment;//平均踏频
                aidedBean.g1M = bleAnalyseBean.ble64.helpPower1Mileage;
                aidedBean.g2M = bleAnalyseBean.ble64.helpPower2Mileage;
                aidedBean.g3M = bleAnalyseBean.ble64.helpPower3Mileage;
                aidedBean.g1T = (int) bleAnalyseBean.ble64.helpPower1Time;
                aidedBean.g2T = (int) bleAnalyseBean.ble64.helpPower2Time;
                aidedBean.g3T = (int) bleAnalyseBean.ble64.helpPower3Time;
                aidedBean.bikeId = get().getBikeId();
                if (userData != null) {
                    aidedBean.userId = userData.id;
                }
                //先保存到本地
                DaoUtilsStore.getInstance().getRideAidedBeanUtils().insert(aidedBean);
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x65, null));//通知硬件数据存储成功
                FileIOUtils.writeFileFromString(FileUtils.getText(), "存储了数据" + "\n", true);
                FileIOUtils.writeFileFromString(FileUtils.getText(), "原始数据：" + DataUtils.bytes2HexString(data) + "\n", true);
                FileIOUtils.writeFileFromString(FileUtils.getText(), JSON.toJSONString(aidedBean) + "\n", true);
                RxBus.send(new RideAidedEvent());//通知骑行数据更新
                break;
        }
    }

    /**
     * Answers a 0x60 packet, and writes nothing when no device is connected.
     */
    protected void send_CMD_BLE_61() {
        if (!isConnect()) {
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x61, null));
    }

    /**
     * Called on every timer tick; it writes the same 0x63 code that acknowledges 0x62 summaries.
     */
    protected void send_CMD_BLE_63() {
        if (!isConnect()) {
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x63, null));
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int writeStatus) {

    }

    @Override
    public void onStartConnect(boolean isLebBle) {
    }

    @Override
    public void onConnectFail(boolean isLebBle, BleDevice device) {
    }

    /**
     * onBleDisConnected receives true here, so its argument reports the connected state, not a
     * disconnection.
     */
    @Override
    public void onConnectSuccess(BleDevice device) {
        get().onBleDisConnected(true);
    }

    @Override
    public void onDisConnected(boolean isLebBle, BleDevice device) {
        get().onBleDisConnected(false);
    }

    /**
     * 是否连接了蓝牙
     */
    public boolean isConnect() {
        // Counts every device that BleManager reports as connected, not only the device
        // BleApiClient holds.
        return BleManager.getInstance().getAllConnectedDevice().size() > 0;
    }

    /**
     * 发送导航信息给设备
     *
     * @param naviInfo 导航信息，可为空
     * @param type     为 2 且没有导航信息时发送空数据
     */
    public void sendCmd36(NaviInfo naviInfo, byte type) {
        // Returns without writing when no device is connected, even for type 2.
        if (!isConnect()) {
            return;
        }
        // Java zero-fills the ten bytes, so the type-2 fallback sends all zeros.
        byte[] data = new byte[10];
        // Navigation data is encoded only when BleApiClient also holds a device; otherwise type
        // decides whether the zero frame is sent.
        if (naviInfo != null && BleApiClient.getInstance().getBleDevice() != null) {
            // Byte 0 is 1 here and 0 in the fallback frame, which is how the two frames differ at
            // the first byte.
            data[0] = (byte) 1;
            data[1] = (byte) naviInfo.getIconType();
            System.out.println("图标类型：" + naviInfo.getIconType());
            int pathRetainDistance = naviInfo.getPathRetainDistance();
            // The remaining path distance is written big-endian into bytes 2–5. For example, 70000
            // (0x00011170) gives the bytes 0x00, 0x01, 0x11, 0x70.
            data[2] = (byte) ((pathRetainDistance & 0xFF000000) >> 24);
            data[3] = (byte) ((pathRetainDistance & 0x00FF0000) >> 16);
            data[4] = (byte) ((pathRetainDistance & 0x0000FF00) >> 8);
            data[5] = (byte) (pathRetainDistance & 0x000000FF);
            System.out.println("总里程" + naviInfo.getPathRetainDistance() + ",字节：" + data[2] + ":" + data[3] + ":" + data[4] + ":" + data[5] + ":");
            int curStepRetainDistance = naviInfo.getCurStepRetainDistance();
            // Only the low 16 bits of the step distance fit in bytes 6–7, so 70000 would be sent
            // as 4464 (0x1170); values up to 65535 survive intact.
            data[6] = (byte) ((curStepRetainDistance & 0x0000FF00) >> 8);
            data[7] = (byte) (curStepRetainDistance & 0x000000FF);
            System.out.println("当前路段里程" + naviInfo.getCurStepRetainDistance() + ",字节：" + data[6] + ":" + data[7] + ":");
            System.out.println("剩余路程时间" + naviInfo.getPathRetainTime());
            // The retained time is split into whole hours and leftover minutes. For example, 5400
            // gives 1 in byte 8 and 30 in byte 9, and an hour count above 255 wraps in the byte
            // cast.
            data[8] = (byte) (naviInfo.getPathRetainTime() / 3600);
            data[9] = (byte) ((naviInfo.getPathRetainTime() / 60) % 60);
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x36, data));
        } else if (type == 2) {
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x36, data));
        }
    }

    public void finish() {

    }
}
