/*
 * Wraps the FastBle BleManager singleton as one process-wide client that connects to a device by
 * MAC, subscribes to its notify characteristic, writes command frames and reassembles incoming
 * frames. connectToMac drives the flow: on success it drops the previously held device, stores the
 * new one as mCurrentDevice and calls notifyBle. The notify callback passes each raw packet
 * through checkData and hands every complete frame to the write/notify listeners. write sends to
 * the RX service and characteristic and is gated by the isContinueSend flag. setBuilder replaces
 * the UUIDs used by later notify and write calls.
 */
package com.dt.fifth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleApiClient {
    /**
     * BLE 服务的UUID,所有特征都基于服务进行处理
     */
    private String SERVICE_F_TX_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    /**
     * 在BLE 里面写入数据使用的服务
     */
    private String SERVICE_F_RX_UUID = "0000ffe5-0000-1000-8000-00805f9b34fb";
    /**
     * BLE 写入数据返回结果的Notify 特征，写入的时候监听
     */
    private String SERVER_TX_UUID = "0000ffe4-0000-1000-8000-00805f9b34fb";
    /**
     * BLE 特征值 写入值
     */
    private String SERVER_RX_UUID = "0000ffe9-0000-1000-8000-00805f9b34fb";

    /**
     * 当前连接的蓝牙对象
     */
    private BleDevice mCurrentDevice;
    private Object syncObjThread = new Object();

    /**
     * Listeners are called in insertion order. The add methods ignore null but do not reject
     * duplicates, so a listener added twice is called twice.
     */
    private List<BleStateChangeListener> bleStateChangeListeners = new ArrayList<>();
    private List<BleWriteNotifyListener> bleWriteNotifyListeners = new ArrayList<>();
    /**
     * True when no write is waiting for its callback. write clears it, and every connect callback,
     * notify failure, received packet and write result sets it back.
     */
    private boolean isFree;
    /**
     * While true, write lets through only frames whose second byte is CMD_BLE_24 or CMD_BLE_26,
     * plus CMD_BLE_02, which also ends this mode. A disconnect clears it as well.
     */
    private boolean isContinueSend;

    /**
     * 设置状态 true 可以持续发送
     *
     * @param continueSend
     */
    public void setContinueSend(boolean continueSend) {
        isContinueSend = continueSend;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isContinueSend() {
        return isContinueSend;
    }

    /**
     * 是否正在设置 mtu
     */
    public static boolean setMtuFail;
    /**
     * 上次校验状态
     */
    public static boolean isAuthentication = false;

    public BleDevice getBleDevice() {
        return mCurrentDevice;
    }

    /**
     * Being private, this constructor runs only through the holder below, so BleManager.init has
     * run before any BleManager call made through this class.
     */
    private BleApiClient() {
        BleManager.getInstance().init(Utils.getApp());
        this.isFree = true;
    }

    /**
     * The JVM runs this holder's class initialiser once, on the first getInstance call, so exactly
     * one BleApiClient exists.
     */
    private static class BleApiClientHolder {
        private static final BleApiClient bleApiClient = new BleApiClient();
    }

    public static BleApiClient getInstance() {
        return BleApiClientHolder.bleApiClient;
    }

    public void addBleStateChangeListener(BleStateChangeListener bleStateChangeListener) {
        if (bleStateChangeListener != null) {
            bleStateChangeListeners.add(bleStateChangeListener);
        }
    }

    public void addBleWriteNotifyListener(BleWriteNotifyListener bleWriteNotifyListener) {
        if (bleWriteNotifyListener != null) {
            bleWriteNotifyListeners.add(bleWriteNotifyListener);
        }
    }

    public void removeBleStateChangeListener(BleStateChangeListener bleStateChangeListener) {
        if (bleStateChangeListener != null) {
            bleStateChangeListeners.remove(bleStateChangeListener);
        }
    }

    public void removeBleWriteNotifyListener(BleWriteNotifyListener bleWriteNotifyListener) {
        if (bleWriteNotifyListener != null) {
            bleWriteNotifyListeners.remove(bleWriteNotifyListener);
        }
    }

    /**
     * 蓝牙已开启返回 true，否则请求开启蓝牙
     */
    public boolean bluetoothIsEnabled() {
        // Returning false does not wait for the user's answer; the outcome arrives later through
        // onActivityResult.
        if (!BleManager.getInstance().isBlueEnable()) {
            enableBluetooth();
            return false;
        }
        return true;
    }

    /**
     * Request code passed with the enable request and matched in onActivityResult to recognise its
     * reply.
     */
    public static final int OPEN_BLE_RECODE = 8956;

    /**
     * 是否展示蓝牙打开，只展示一次
     */
    private boolean isShowBluetooth;


    public void setShowBluetooth(boolean showBluetooth) {
        isShowBluetooth = showBluetooth;
    }

    /**
     * 启用蓝牙
     */
    private void enableBluetooth() {
        // The system enable prompt appears at most once until setShowBluetooth(false) resets the
        // flag.
        if (isShowBluetooth) {
            return;
        }
        isShowBluetooth = true;
        final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The result is delivered to that top activity, which has to pass it to onActivityResult
        // here for it to be seen.
        ActivityUtils.getTopActivity().startActivityForResult(enableBtIntent, OPEN_BLE_RECODE);
    }


    /**
     * 获取蓝牙开启状态
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so only an accepted request is logged. A refusal or cancel
        // with this request code shows the error toast, and other request codes are ignored.
        if (requestCode == OPEN_BLE_RECODE && resultCode == -1) {
            LogUtils.e("onActivityResult");
        } else if (requestCode == OPEN_BLE_RECODE) {
            ToastUtils.showLong(R.string.error_18);
        }
    }

    /**
     * 连接蓝牙
     *
     * @param mac
     */
    public synchronized void connectToMac(final String mac, final boolean isShowDialog) {
        // When Bluetooth is off, every listener gets onConnectFail with a null device and no
        // connection is attempted. This check may also raise the enable prompt.
        if (!bluetoothIsEnabled()) {
            if (bleStateChangeListeners != null) {
                for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                    bleStateChangeListeners.get(i).onConnectFail(isShowDialog, null);
                }
            }
            return;
        }
        // The synchronized modifier covers only issuing the request; the callbacks below run
        // later, outside the lock.
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                //开始连接
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onStartConnect(isShowDialog);
                    }
                }
                isFree = true;

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // 连接失败
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onConnectFail(isShowDialog, bleDevice);
                    }
                }
                isFree = true;
                // Acts on mCurrentDevice, not on the failed bleDevice, and resets
                // isAuthentication.
                disconnect();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // 连接成功
                disconnect();
                mCurrentDevice = bleDevice;
                // Notifications are requested before listeners hear of the success, using the
                // UUIDs that are current at this moment.
                notifyBle(bleDevice);
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onConnectSuccess(bleDevice);
                    }
                }
                isFree = true;
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // 连接中断
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onDisConnected(isActiveDisConnected, bleDevice);
                    }
                }
                // mCurrentDevice is cleared only when the dropped device has the same non-empty
                // MAC, so a late disconnect of an older device leaves the current one in place.
                if (mCurrentDevice != null && !TextUtils.isEmpty(mCurrentDevice.getMac()) &&
                        bleDevice != null && !TextUtils.isEmpty(bleDevice.getMac()) &&
                        mCurrentDevice.getMac().equals(bleDevice.getMac())) {
                    mCurrentDevice = null;
                }
                isFree = true;
                isContinueSend = false;
            }
        });
    }

    /**
     * 扫描
     *
     * @param callback
     */
    public void startScan(BleScanCallback callback) {
        BleManager.getInstance().scan(callback);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Cancels only when BleManager reports a scan state other than idle.
        if (BleScanState.STATE_IDLE != BleManager.getInstance().getScanSate()) {
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * 设置 mtu
     *
     * @param bleDevice
     */
    public void setMtu(final BleDevice bleDevice) {
        // Stays true from the request until onMtuChanged; a failure leaves it true.
        setMtuFail = true;
        BleManager.getInstance().setMtu(bleDevice, 115, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                LogUtils.d("设置失败 setMtu");
            }

            @Override
            public void onMtuChanged(int mtu) {
                setMtuFail = false;
                LogUtils.d("设置成功：setMtu " + mtu);
                // After success, 115 is also set as the split-write size. Listeners then get
                // onConnectSuccess again, so one connection can reach them twice: once from
                // connectToMac and once here.
                BleManager.getInstance().setSplitWriteNum(115);
                if (bleStateChangeListeners != null) {
                    for (int i = 0; i < bleStateChangeListeners.size(); i++) {
                        bleStateChangeListeners.get(i).onConnectSuccess(bleDevice);
                    }
                }
            }
        });
    }


    public void onDestroy() {
        // Clearing list afterwards drops any fragments still waiting to form a frame.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        if (list != null) {
            list.clear();
        }
    }

    public void disconnect() {
        // Does nothing to the link when no device is held or connected, but isAuthentication is
        // reset in every case.
        if (mCurrentDevice != null && BleManager.getInstance().isConnected(mCurrentDevice)) {
            BleManager.getInstance().disconnect(mCurrentDevice);
        }
        isAuthentication = false;
    }

    private void notifyBle(BleDevice bleDevice) {
        // The reassembly buffers are created here, so checkData must not run before the first
        // successful connect has called notifyBle.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (tempList == null) {
            tempList = new ArrayList<>();
        }
        Log.e("TAG", "notifyBle: " + SERVICE_F_TX_UUID + " " + SERVER_TX_UUID);
        BleManager.getInstance().notify(
                bleDevice,
                SERVICE_F_TX_UUID,
                SERVER_TX_UUID,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        isFree = true;
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        System.out.println("接收到消息" + DataUtils.bytes2HexString(data));
                        // Any packet marks the client free, even a partial one. checkData returns
                        // null while a frame is incomplete, and one packet can yield several
                        // frames, each given to every listener in order.
                        isFree = true;
                        List<byte[]> dataList = checkData(data, true);
                        if (dataList != null) {
                            for (byte[] dataFinal : dataList) {
                                if (bleWriteNotifyListeners != null) {
                                    for (int i = 0; i < bleWriteNotifyListeners.size(); i++) {
                                        bleWriteNotifyListeners.get(i).onCharacteristicChanged(dataFinal);
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Holds received fragments that have not yet formed a valid frame. tempList is a snapshot of
     * list from the last merge, and list.removeAll(tempList) drops exactly those arrays by
     * reference, because byte[] equality is identity.
     */
    private List<byte[]> list;
    private List<byte[]> tempList;

    /**
     * 检查数据完整性
     *
     * @param data
     *
     * @return
     */
    public List<byte[]> checkData(byte[] data, boolean isMulti) {
        // A packet that is already a valid frame is returned alone, and the fragments merged last
        // time are removed from list. Otherwise, with isMulti set, the packet is buffered, all
        // fragments are merged and cut into frames. Each frame is checked by a recursive call with
        // isMulti false, which returns null for a bad frame, so one bad frame makes the whole call
        // return null.
        boolean booDataFinal = CmdUtils.checkData(data);
        List<byte[]> allData = new ArrayList<>();
        System.out.println("接收到消息11 " + DataUtils.bytes2HexString(data));
        if (booDataFinal) {
            allData.add(data);
            list.removeAll(tempList);
            return allData;
        }
        // After more than 100 buffered fragments without a match, everything buffered is
        // discarded.
        if (list.size() > 100) {
            list.clear();
        }
        if (isMulti) {
            list.add(data);
            if (list.size() > 0) {
                tempList.clear();
                tempList.addAll(list);
                data = DataUtils.mergeBytes(tempList);
                // For 0x55 frames the third byte is the payload length, and the frame adds head,
                // command, length and checksum. With data[2] = 3 a frame is 7 bytes, so a 10-byte
                // buffer yields one frame and a 3-byte remainder, which stops the loop because it
                // is not longer than 3.
                if (data[0] == 0x55) {
                    while (data.length > 3 && data.length >= (data[2] & 0xff) + 4) {
                        int dataLength = (data[2] & 0xff) + 4;
                        byte[] dataFinal = new byte[dataLength];
                        //合并之后的数据
                        System.arraycopy(data, 0, dataFinal, 0, dataLength);
                        // When the frame is valid, this call also runs list.removeAll(tempList),
                        // emptying list of the fragments just merged.
                        List<byte[]> temp = checkData(dataFinal, false);
                        if (temp == null) {
                            return null;
                        }
                        allData.addAll(temp);
                        if (data.length <= dataLength) {
                            return allData;
                        }
                        //分割之后的数据
                        int len = data.length - dataLength;
                        byte[] dataTemp = new byte[len];
                        System.arraycopy(data, dataLength, dataTemp, 0, len);
                        data = dataTemp;
                    }
                } else if (data[0] == (byte) 0xd5) {
                    while (data.length > 2 && data.length >= (data[1] & 0xff)) {
                        int dataLength = data[1] & 0xff;
                        byte[] dataFinal = new byte[dataLength];
                        //合并之后的数据
                        System.arraycopy(data, 0, dataFinal, 0, dataLength);
                        List<byte[]> temp = checkData(dataFinal, false);
                        if (temp == null) {
                            return null;
                        }
                        allData.addAll(temp);
                        if (data.length <= dataLength) {
                            return allData;
                        }
                        //分割之后的数据
                        int len = data.length - dataLength;
                        byte[] dataTemp = new byte[len];
                        System.arraycopy(data, dataLength, dataTemp, 0, len);
                        data = dataTemp;
                    }
                }
                // At this point data is the leftover after the last cut, and it is kept in list as
                // the start of the next frame.
                if (!allData.isEmpty()) {
                    list.add(data);
                    return allData;
                }
            }
        }
        // Null means nothing is complete yet. This includes merged data that starts with neither
        // header, which stays buffered until the 100-entry cap clears it.
        return null;
    }


    /**
     * Collects UUIDs for setBuilder. Each UUID setter expands a 4-character short id into the
     * Bluetooth base UUID, so "ffe0" becomes 0000ffe0-0000-1000-8000-00805f9b34fb; other lengths
     * pass through unchanged, and a null argument throws NullPointerException. The reconnect and
     * timeout setters apply to BleManager at once rather than through setBuilder.
     */
    public static final class Builder {
        private String SERVICE_F_TX_UUID = "";
        private String SERVICE_F_RX_UUID = "";
        private String SERVER_TX_UUID = "";
        private String SERVER_RX_UUID = "";

        public Builder setServiceFTxUUID(String SERVICE_F_UUID) {
            if (SERVICE_F_UUID.length() == 4) {
                SERVICE_F_UUID = "0000" + SERVICE_F_UUID + "-0000-1000-8000-00805f9b34fb";
            }
            this.SERVICE_F_TX_UUID = SERVICE_F_UUID;
            return this;
        }

        public Builder setServiceFRxUUID(String SERVICE_F_RX_UUID) {
            if (SERVICE_F_RX_UUID.length() == 4) {
                SERVICE_F_RX_UUID = "0000" + SERVICE_F_RX_UUID + "-0000-1000-8000-00805f9b34fb";
            }
            this.SERVICE_F_RX_UUID = SERVICE_F_RX_UUID;
            return this;
        }

        public Builder setServerTxUUID(String serverTxUUID) {
            if (serverTxUUID.length() == 4) {
                serverTxUUID = "0000" + serverTxUUID + "-0000-1000-8000-00805f9b34fb";
            }
            this.SERVER_TX_UUID = serverTxUUID;
            return this;
        }

        public Builder setServerRxUUID(String serverRxUUID) {
            if (serverRxUUID.length() == 4) {
                serverRxUUID = "0000" + serverRxUUID + "-0000-1000-8000-00805f9b34fb";
            }
            this.SERVER_RX_UUID = serverRxUUID;
            return this;
        }

        public Builder setReConnectCount(int reConnectCount, long reConnectInterval) {
            BleManager.getInstance().setReConnectCount(reConnectCount, reConnectInterval);
            return this;
        }

        public Builder setConnectOverTime(long timeOut) {
            BleManager.getInstance().setConnectOverTime(timeOut);
            return this;
        }

        public Builder setOperateTimeout(int timeOut) {
            BleManager.getInstance().setOperateTimeout(timeOut);
            return this;
        }
    }

    public void setBuilder(Builder builder) {
        // Copies all four fields, so any UUID never set on the Builder replaces its default with
        // an empty string.
        SERVICE_F_TX_UUID = builder.SERVICE_F_TX_UUID;
        SERVICE_F_RX_UUID = builder.SERVICE_F_RX_UUID;
        SERVER_RX_UUID = builder.SERVER_RX_UUID;
        SERVER_TX_UUID = builder.SERVER_TX_UUID;
    }

    /**
     * 往蓝牙底下写数据
     *
     * @param data
     */
    public synchronized void write(final byte[] data) {
        LogUtils.e("bleTag", "发送的指令：" + DataUtils.bytes2HexString(data));
        // With no held device, the frame is dropped without any listener callback.
        if (mCurrentDevice == null) {
            return;
        }
        if (isContinueSend) {
            // Reads the second byte, so while continue mode is on the array needs at least two
            // bytes.
            if (data[1] == Commands.CMD_BLE_24 || data[1] == Commands.CMD_BLE_26) {
                // 持续发送时允许通过的指令
            } else if (data[1] == Commands.CMD_BLE_02) {
                isContinueSend = false;
            } else {
                return;
            }
        }
        // Cleared before the asynchronous write and restored by either write callback.
        isFree = false;
        Log.e("TAG", "write: send");
        // The false argument is FastBle's split flag, so the array goes out as one write.
        BleManager.getInstance().write(
                mCurrentDevice,
                SERVICE_F_RX_UUID,
                SERVER_RX_UUID,
                data,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        Log.e("TAG", "write: onWriteSuccess");

                        if (bleWriteNotifyListeners != null) {
                            for (int i = 0; i < bleWriteNotifyListeners.size(); i++) {
                                bleWriteNotifyListeners.get(i).onWriteSuccess(current, total, justWrite);
                            }
                        }
                        isFree = true;
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.e("TAG", "write: onWriteFailure");
                        if (bleWriteNotifyListeners != null) {
                            for (int i = 0; i < bleWriteNotifyListeners.size(); i++) {
                                // Each listener gets the frame's second byte as a signed value, so
                                // 0xA0 arrives as -96. -1 means the array was shorter than two
                                // bytes, but a second byte of 0xFF also reads as -1.
                                int type = -1;
                                if (data != null && data.length > 1) {
                                    type = data[1];
                                }
                                bleWriteNotifyListeners.get(i).onWriteFailure(exception, type);
                            }
                        }
                        isFree = true;
                    }

                });
    }

}
