/*
 * Presenter for the vehicle Bluetooth settings screen. CMD_BLE_30 must run first: it registers
 * this object for device notifications and connection changes, then sends command 0x34 with
 * argument 0x01. Incoming frames fill bleAnalyseBean, and the view is notified of set and reply
 * results. Until the first frame arrives the bean is null, so each setting click sends a 0x34
 * request instead of a change. Once the bean exists, clicks send command 0x30 with a table
 * position and value. Separately, it fetches the model configuration and unbinds the bike through
 * the server API. Listeners are dropped in onDestroy.
 */
package com.dt.fifth.modules.car.set;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.BleStateChangeListener;
import com.dt.fifth.ble.BleWriteNotifyListener;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.ble.SendDataUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.ModelConfBean;
import com.dt.fifth.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BleSetPresenter extends BasePresenter<BleSetView> implements BleWriteNotifyListener, BleStateChangeListener {
    /**
     * Stays null until the first notification frame arrives. This null check is what makes every
     * click handler choose between requesting data and writing a setting.
     */
    private BleAnalyseBean bleAnalyseBean;
    /**
     * 0x34 指令写入失败后的重试次数
     */
    private int CMD_BLE_30_Num_1 =0;
    /**
     * Counts retries when a 0x34 write fails after data has arrived. The first counter covers
     * failures before any data arrives. Both stop retrying at three, and nothing here resets them,
     * so each presenter instance retries at most three times per case.
     */
    private int CMD_BLE_30_Num_2 =0;

    @Inject
    public BleSetPresenter() {

    }

    /**
     * 获取车型配置
     */
    public void model_conf(String bikeId) {
        // The API result goes through io, is bound to the activity lifecycle so it stops with the
        // screen, and is then delivered on the main thread. Error codes are ignored, and success
        // passes the list to the view with flag true.
        mApi.getReq().model_conf(bikeId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<ModelConfBean>>() {
                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {

                    }

                    @Override
                    public void onNext(List<ModelConfBean> modelConfBeans) {
                        BleSetPresenter.this.get().modelConfSuccess(modelConfBeans, true);
                    }
                });
    }

    /**
     * 调用后台接口解绑车辆
     */
    public void bike_bind_id(String id){
        // The Bluetooth link is dropped before the server request is sent, so it stays
        // disconnected even if the server refuses the unbind.
        BleApiClient.getInstance().disconnect();   	// 断开连接
        mApi.getReq().bike_bind_id(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {

                    }

                    @Override
                    public void onNext(String resultString) {
                        LoginEvent loginEvent = new LoginEvent();
                        // Any reply other than "true" shows the error toast; the unbind event
                        // is not sent and the page stays open.
                        if (resultString.equals("true")){
                            ToastUtils.showLong(R.string.unbund_car_success);
                        }else {
                            ToastUtils.showLong(R.string.error_50019);
                            return;
                        }
                        // These flags tell listeners on the RxBus to stop their Bluetooth
                        // subscriptions and treat the bike as unbound, just before this page
                        // closes.
                        loginEvent.isStopBleDisposable = true;
                        loginEvent.isUnbind = true;
                        RxBus.send(loginEvent);
                        BleSetPresenter.this.get().getBaseActivity().finish(); 	// 关闭当前页面
                    }
                });
    }


    /**
     * 读取蓝牙参数
     *
     */
    public void CMD_BLE_30() {
        // Silently does nothing unless the view reports a connection and the client is
        // authenticated, so calling this too early registers no listeners.
        if (!get().isConnect()){
            return;
        }
        if (!BleApiClient.isAuthentication){
            return;
        }
        // CMD_BLE_30 is the only place that registers the two listeners. If it never passes its
        // checks, onCharacteristicChanged and the connection callbacks never reach this presenter.
        BleApiClient.getInstance().addBleStateChangeListener(this);
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x01)));
    }


    /**
     * 电力辅助档位：0~2 映射为 253~255，其余减 3
     */
    public void powerGearClick(int gear) {
        // Without device data no change is written. A 0x34 request with argument 0x02 is sent
        // instead, and the user must click again after data arrives.
        if (bleAnalyseBean == null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x02)));
            return;
        }
        // Gears 0, 1, 2 become 253, 254, 255, and higher gears drop by three, so gear 3 sends 0
        // and gear 5 sends 2. The result goes to table position 8.
        write(8,gear <= 2 ? gear + 253 : gear - 3 );
    }


    /**
     * 单位设置
     */
    public void unitClick(int unit) {
        if (bleAnalyseBean == null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x02)));
            return;
        }
        write(4,unit);
    }


    /**
     * 状态灯设置
     */
    public void backLightClick(int backLight){
        if (bleAnalyseBean == null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x03)));
            return;
        }
        write(13,backLight);
    }

    /**
     * 自动关机时间设置
     *
     */
    public void turnOffTimeClick(int autoShutDown) {
        if (bleAnalyseBean == null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x02)));
            return;
        }
        write(2,autoShutDown);
    }



    /**
     * 限速调整，结果须在 0~255 之间
     */
    public void rateLimitingClick(boolean add){
        if (bleAnalyseBean == null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x02)));
            return;
        }
        // Starts from the last speed limit held in ble31 and steps it by one. The stored value is
        // not changed here.
        int rateLimiting = bleAnalyseBean.ble31.rateLimiting;
        rateLimiting -= add? 1:-1;
        // A step outside 0..255, such as 255 to 256, sends nothing, so the value always fits one
        // unsigned byte.
        if (rateLimiting < 0 || rateLimiting > 255){
            return;
        }
        write(3,rateLimiting);
    }

    /**
     * 长按限速调整：写入步进后的值
     */
    public void rateLimitingClick(int rateLimiting){
        // Unlike the other setters, this one has no null-bean check and no range check. It relies
        // only on write's connection test, and the caller supplies the already stepped value.
        write(3,rateLimiting);
    }


    /**
     * startToverZero 模式设置
     */
    public void starToverZeroClick(int startToverZero){
        if (bleAnalyseBean == null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x03)));
            return;
        }
        write(16,startToverZero);
    }


    /**
     * 巡航设置
     */
    public void cruiseSwitchClick(int cruiseSwitch){
        if (bleAnalyseBean == null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x03)));
            return;
        }
        write(15,cruiseSwitch);
    }

    /**
     * SendDataUtils packs the table position and value, and cmdSum wraps them under command 0x30.
     * When the view reports no connection, the change is dropped without notice.
     */
    private void write(int tabPos, int val){
        if (!get().isConnect()){
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x30, SendDataUtils.CMD_BLE_30(tabPos, val)));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Both listeners are removed before the base teardown so the client stops calling into a
        // presenter whose view is gone.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }


    /**
     * 特性写入失败回调
     * @param bleException
     */
    @Override
    public void onWriteFailure(BleException bleException, int cmd) {
        // Retries happen only on a 0x34 failure while still connected. Failures of other commands,
        // or any failure after a disconnect, are ignored.
        if (!get().isConnect()){
            return;
        }
        /**
         * 连接下才进行重试
         */
        if (cmd == 0x34){
            if (bleAnalyseBean == null) {
                /**
                 * 特性写入失败  读取蓝牙参数
                 */
                if (CMD_BLE_30_Num_1 < 3) {
                    BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x01)));
                    CMD_BLE_30_Num_1++;
                }
            }else {
                /**
                 * 特性写入失败  重发指令
                 */
                if (CMD_BLE_30_Num_2 < 3) {
                    BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x02)));
                    CMD_BLE_30_Num_2++;
                }
            }
        }
    }


    /**
     * 各指令变化数据回调
     * @param data
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        // The bean is created on the first frame. Its ble31 is seeded from the Hawk store under
        // this bike's id when a saved copy exists, so earlier values survive until the device
        // reports new ones.
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();

            BleAnalyseBean.Ble31 ble31 = Hawk.get(get().bikeId());
            if (null != ble31){
                bleAnalyseBean.ble31 = ble31;
            }
        }
        BleAnalyseBean bleAnalyseBean = this.bleAnalyseBean;
        // Frames the bean cannot parse are dropped before any byte index is read. On success, the
        // second byte selects the handling: 0x31 pushes ble31 to the view through set_car_ble.
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)){
            return;
        }
        /**
         * 写入蓝牙参数
         */
        if (data[1] == 0x31){
            get().set_car_ble(this.bleAnalyseBean.ble31);
        }
        /**
         * 设置参数 的回答 ap 发送
         */
        if ( data[1] == 0x38 && data[3] ==  (byte) 0x01){
            // A 0x38 reply whose fourth byte is 0x01 triggers a 0x34 request with argument 0x02. A
            // reply with 0x02 triggers argument 0x03, so each reply moves the exchange one step
            // on.
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x02)));
        }else if(data[1] == 0x38 && data[3] ==  (byte) 0x02){
            BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x03)));
        }
        /**
         * 设置参数 是否成功
         */
        if (data[1] == 0x38 || data[1] == 0x33){
            get().onConnectSuccess();
            get().reply_ble(this.bleAnalyseBean.ble31);
            /**
             * 收到 0x33 且第 4 字节为 0x04 时重新读取蓝牙参数
             */
            if (data[1] == 0x33 && data[3] == 0x04){
                // Both 0x38 and 0x33 frames mark the view connected and send it the current ble31.
                // A 0x33 frame with fourth byte 0x04 also restarts the read with argument 0x01.
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x34, SendDataUtils.CMD_BLE_34((byte) 0x01)));
            }
        }
    }

    @Override
    public void onWriteSuccess(int cmd, int requestCode, byte[] data) {

    }

    @Override
    public void onConnectSuccess(BleDevice device) {
        // Only a connection to this screen's own bike is reported: the device MAC must equal the
        // view's bikeMac. Other devices, or a null device, are ignored.
        if (device == null) {
            return;
        }
        if (device.getMac().equals(get().bikeMac())) {
            get().onConnectSuccess();
        }
    }

    @Override
    public void onStartConnect(boolean local) {

    }

    @Override
    public void onConnectFail(boolean local, BleDevice bleDevice) {

    }

    /**
     * 连接断开
     * @param isActiveDisConnected 是否是手动断开
     * @param device
     */
    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device) {
        get().onDisConnected();
    }
}
