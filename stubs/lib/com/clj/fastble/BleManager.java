// Stand-in for FastBle (com.clj.fastble): a thin layer over android.bluetooth. Scans with
// BluetoothLeScanner, connects with BluetoothDevice.connectGatt, enables notifications and writes
// on the given service/characteristic UUIDs, and reports through the FastBle callbacks on the
// main thread. GATT requests of one connection run one at a time, in order.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleManager {
    private static final String TAG = "BleManager";
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Fixed in this stub, which has no scan rule; FastBle takes the scan time from the rule given
     * to initScanRule, whose default is also 10 s.
     */
    private static final long SCAN_TIMEOUT = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter bluetoothAdapter;

    private BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;

    /** Connections whose services are discovered, by MAC. */
    private final Map<String, Connection> connected = Collections.synchronizedMap(new LinkedHashMap<>());

    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private int splitWriteNum = 20;

    private static class BleManagerHolder {
        private static final BleManager sBleManager = new BleManager();
    }

    public static BleManager getInstance() {
        return BleManagerHolder.sBleManager;
    }

    public void init(Application app) {
        if (app != null && app != context) {
            context = app;
            BluetoothManager bluetoothManager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
        }
    }

    private BluetoothAdapter adapter() {
        // Screens may ask for the adapter state before anything called init. Another default adapter means a new
        // Bluetooth stack (under Robolectric, the next test's process): the old one's scan and links are gone.
        BluetoothAdapter current = BluetoothAdapter.getDefaultAdapter();
        // FastBle uses only the adapter it fetched in init. This stub instead follows whichever
        // default adapter is current. When that adapter changes, the stub drops the running scan
        // and every entry of the connection map without calling any scan or disconnect callback.
        if (current != null && current != bluetoothAdapter) {
            bluetoothAdapter = current;
            handler.removeCallbacks(scanTimeout);
            scanState = BleScanState.STATE_IDLE;
            scanCallback = null;
            connected.clear();
        }
        return bluetoothAdapter;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Switches Bluetooth on without asking; the result comes as ACTION_STATE_CHANGED. */
    public void enableBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null) {
            try {
                adapter.enable();
            } catch (SecurityException e) {
                Log.e(TAG, "enableBluetooth: " + e);
            }
        }
    }

    public void setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(0, Math.min(count, 10));
        reConnectInterval = Math.max(0, interval);
    }

    public void setConnectOverTime(long time) {
        connectOverTime = time <= 0 ? 100 : time;
    }

    public void setOperateTimeout(int timeout) {
        operateTimeout = timeout;
    }

    public void setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
    }

    // ---------------------------------------------------------------- scan

    /** Scans for 10 s; each device is reported once, then onScanFinished gets them all. */
    public void scan(final BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        ScanCallback platformCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> onFound(this, result));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                Log.e(TAG, "onScanFailed: " + errorCode);
                handler.post(() -> {
                    if (scanCallback == this) {
                        cancelScan();
                    }
                });
            }
        };
        scanCallback = platformCallback;
        bleScanCallback = callback;
        scanResults.clear();
        scanState = BleScanState.STATE_SCANNING;
        try {
            scanner.startScan(platformCallback);
        } catch (RuntimeException e) {
            // SecurityException without BLUETOOTH_SCAN, IllegalStateException when turned off.
            Log.e(TAG, "startScan: " + e);
            scanCallback = null;
            bleScanCallback = null;
            scanState = BleScanState.STATE_IDLE;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    private void onFound(ScanCallback from, ScanResult result) {
        if (from != scanCallback || result.getDevice() == null) {
            return;
        }
        String mac = result.getDevice().getAddress();
        for (BleDevice device : scanResults) {
            if (device.getMac().equals(mac)) {
                return;
            }
        }
        ScanRecord record = result.getScanRecord();
        BleDevice bleDevice = new BleDevice(result.getDevice(), record == null ? null : record.getBytes());
        scanResults.add(bleDevice);
        bleScanCallback.onScanning(bleDevice);
    }

    /** Stops a running scan; onScanFinished is called as when it times out. */
    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        ScanCallback platformCallback = scanCallback;
        BleScanCallback callback = bleScanCallback;
        scanCallback = null;
        bleScanCallback = null;
        scanState = BleScanState.STATE_IDLE;
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            try {
                scanner.stopScan(platformCallback);
            } catch (RuntimeException e) {
                Log.e(TAG, "stopScan: " + e);
            }
        }
        callback.onScanFinished(new ArrayList<>(scanResults));
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    // ---------------------------------------------------------------- connection

    /**
     * Connects to the device with this MAC. Success is reported after service discovery; a
     * connection not made within the connect time-out fails (after the set number of retries).
     */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null) {
            callback.onConnectFail(null, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not available"));
            return null;
        }
        BleDevice bleDevice = new BleDevice(adapter.getRemoteDevice(mac), null);
        if (!adapter.isEnabled()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        callback.onStartConnect();
        Connection connection = new Connection(bleDevice, callback);
        connection.open();
        return connection.gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && connected.containsKey(bleDevice.getMac());
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        synchronized (connected) {
            for (Connection connection : connected.values()) {
                devices.add(connection.bleDevice);
            }
        }
        return devices;
    }

    /** Closes the link; the connect callback then gets onDisConnected(true, ...). */
    public void disconnect(BleDevice bleDevice) {
        final Connection connection = connection(bleDevice);
        if (connection != null) {
            runOnMain(connection::disconnect);
        }
    }

    public void disconnectAllDevice() {
        List<Connection> connections;
        synchronized (connected) {
            connections = new ArrayList<>(connected.values());
        }
        for (Connection connection : connections) {
            runOnMain(connection::disconnect);
        }
    }

    public void destroy() {
        disconnectAllDevice();
        runOnMain(this::cancelScan);
    }

    private Connection connection(BleDevice bleDevice) {
        return bleDevice == null ? null : connected.get(bleDevice.getMac());
    }

    // ---------------------------------------------------------------- GATT requests

    /** Enables notifications (or indications) of a characteristic through its 0x2902 descriptor. */
    public void notify(final BleDevice bleDevice, final String uuid_service, final String uuid_notify,
                       final BleNotifyCallback callback) {
        runOnMain(() -> {
            final Connection connection = connection(bleDevice);
            if (connection == null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                return;
            }
            final BluetoothGattCharacteristic characteristic = connection.characteristic(uuid_service, uuid_notify);
            final int properties = characteristic == null ? 0 : characteristic.getProperties();
            if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
                return;
            }
            connection.notifyCallbacks.put(characteristic.getUuid(), callback);
            connection.enqueue(new Op() {
                @Override
                boolean start(BluetoothGatt gatt) {
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                    if (!gatt.setCharacteristicNotification(characteristic, true) || descriptor == null) {
                        return false;
                    }
                    descriptor.setValue((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                            ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    return gatt.writeDescriptor(descriptor);
                }

                @Override
                boolean done(BleException exception) {
                    if (exception == null) {
                        callback.onNotifySuccess();
                    } else {
                        callback.onNotifyFailure(exception);
                    }
                    return false;
                }
            });
        });
    }

    /**
     * Writes data to a characteristic. With split, data longer than the split size (20, see
     * setSplitWriteNum) goes out in packets, each reported by onWriteSuccess(current, total, packet).
     */
    public void write(final BleDevice bleDevice, final String uuid_service, final String uuid_write,
                      final byte[] data, final boolean split, final BleWriteCallback callback) {
        runOnMain(() -> {
            if (data == null || data.length == 0) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty"));
                return;
            }
            final Connection connection = connection(bleDevice);
            if (connection == null) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                return;
            }
            final BluetoothGattCharacteristic characteristic = connection.characteristic(uuid_service, uuid_write);
            int properties = characteristic == null ? 0 : characteristic.getProperties();
            if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
                return;
            }
            final List<byte[]> packets = new ArrayList<>();
            int size = split ? splitWriteNum : data.length;
            for (int from = 0; from < data.length; from += size) {
                packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + size)));
            }
            connection.enqueue(new Op() {
                int index;

                @Override
                boolean start(BluetoothGatt gatt) {
                    characteristic.setValue(packets.get(index));
                    return gatt.writeCharacteristic(characteristic);
                }

                @Override
                boolean done(BleException exception) {
                    if (exception != null) {
                        callback.onWriteFailure(exception);
                        return false;
                    }
                    index++;
                    callback.onWriteSuccess(index, packets.size(), packets.get(index - 1));
                    return index < packets.size();
                }
            });
        });
    }

    /** Asks for a larger MTU (23..512). */
    public void setMtu(final BleDevice bleDevice, final int mtu, final BleMtuChangedCallback callback) {
        runOnMain(() -> {
            if (mtu < 23 || mtu > 512) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "requiredMtu should be 23..512"));
                return;
            }
            final Connection connection = connection(bleDevice);
            if (connection == null) {
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                return;
            }
            connection.enqueue(new Op() {
                @Override
                boolean start(BluetoothGatt gatt) {
                    return gatt.requestMtu(mtu);
                }

                @Override
                boolean done(BleException exception) {
                    if (exception == null) {
                        callback.onMtuChanged(connection.mtu);
                    } else {
                        callback.onSetMTUFailure(exception);
                    }
                    return false;
                }
            });
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** One GATT request. */
    private abstract static class Op {
        /** Sends the request; false when the stack refuses it. */
        abstract boolean start(BluetoothGatt gatt);

        /** Reports the outcome (null = success); true means send again (the next packet). */
        abstract boolean done(BleException exception);
    }

    /**
     * One connectGatt attempt chain and, once services are discovered, the live link. Every
     * platform callback is moved to the main thread and ignored if it is from an older gatt.
     */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice bleDevice;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        BluetoothGatt gatt;
        boolean linked;
        int retries;
        int mtu = 23;
        Op current;

        final Runnable connectTimeout = () -> connectFailed(
                new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
        final Runnable operateTimeoutRunnable = () -> complete(
                new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        void open() {
            handler.postDelayed(connectTimeout, connectOverTime);
            BluetoothDevice device = bleDevice.getDevice();
            try {
                gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE)
                        : device.connectGatt(context, false, this);
            } catch (SecurityException e) {
                Log.e(TAG, "connectGatt: " + e);
                gatt = null;
            }
            if (gatt == null) {
                connectFailed(new BleException(BleException.ERROR_CODE_OTHER, "connectGatt failed"));
            }
        }

        void connectFailed(BleException exception) {
            if (linked) {
                return;
            }
            handler.removeCallbacks(connectTimeout);
            closeGatt();
            if (retries < reConnectCount) {
                retries++;
                handler.postDelayed(this::open, reConnectInterval);
            } else {
                callback.onConnectFail(bleDevice, exception);
            }
        }

        void closeGatt() {
            if (gatt != null) {
                try {
                    gatt.disconnect();
                    gatt.close();
                } catch (SecurityException e) {
                    Log.e(TAG, "close: " + e);
                }
                gatt = null;
            }
        }

        /** Active disconnect, asked for by the app. */
        void disconnect() {
            handler.removeCallbacks(connectTimeout);
            final BluetoothGatt oldGatt = gatt;
            boolean wasLinked = linked;
            dropLink();
            if (wasLinked) {
                handler.post(() -> callback.onDisConnected(true, bleDevice, oldGatt, BluetoothGatt.GATT_SUCCESS));
            }
        }

        /** Forgets the link: pending requests fail and the gatt is closed. */
        void dropLink() {
            linked = false;
            if (connected.get(bleDevice.getMac()) == this) {
                connected.remove(bleDevice.getMac());
            }
            handler.removeCallbacks(operateTimeoutRunnable);
            List<Op> pending = new ArrayList<>();
            if (current != null) {
                pending.add(current);
            }
            pending.addAll(ops);
            current = null;
            ops.clear();
            closeGatt();
            for (Op op : pending) {
                op.done(new BleException(BleException.ERROR_CODE_OTHER, "This device is disconnected!"));
            }
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            if (gatt == null) {
                return null;
            }
            try {
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
            } catch (IllegalArgumentException | NullPointerException e) {
                // Not a UUID (e.g. "" when the car has no bleUUID).
                return null;
            }
        }

        void enqueue(Op op) {
            ops.add(op);
            next();
        }

        void next() {
            while (current == null && !ops.isEmpty() && gatt != null) {
                Op op = ops.poll();
                boolean started;
                try {
                    started = op.start(gatt);
                } catch (RuntimeException e) {
                    // e.g. SecurityException without BLUETOOTH_CONNECT
                    Log.e(TAG, "GATT request: " + e);
                    started = false;
                }
                if (started) {
                    current = op;
                    handler.postDelayed(operateTimeoutRunnable, operateTimeout);
                } else {
                    op.done(new BleException(BleException.ERROR_CODE_OTHER, "gatt refused the request"));
                }
            }
        }

        void complete(BleException exception) {
            Op op = current;
            if (op == null) {
                return;
            }
            current = null;
            handler.removeCallbacks(operateTimeoutRunnable);
            if (op.done(exception)) {
                ops.addFirst(op);
            }
            next();
        }

        private BleException gattError(int status) {
            return status == BluetoothGatt.GATT_SUCCESS ? null
                    : new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status);
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!linked && !g.discoverServices()) {
                        connectFailed(new BleException(BleException.ERROR_CODE_OTHER, "discoverServices failed"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (linked) {
                        // The device went away.
                        dropLink();
                        callback.onDisConnected(false, bleDevice, g, status);
                    } else {
                        connectFailed(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(() -> {
                if (g != gatt || linked) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    handler.removeCallbacks(connectTimeout);
                    linked = true;
                    connected.put(bleDevice.getMac(), this);
                    callback.onConnectSuccess(bleDevice, g, status);
                } else {
                    connectFailed(gattError(status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            handler.post(() -> {
                if (g == gatt) {
                    complete(gattError(status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            handler.post(() -> {
                if (g == gatt) {
                    complete(gattError(status));
                }
            });
        }

        @Override
        public void onMtuChanged(final BluetoothGatt g, final int newMtu, final int status) {
            handler.post(() -> {
                if (g == gatt) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        mtu = newMtu;
                    }
                    complete(gattError(status));
                }
            });
        }

        /** Android 13+ passes the value; the older callback below reads it from the characteristic. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            deliver(g, characteristic.getUuid(), value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            deliver(g, characteristic.getUuid(), characteristic.getValue());
        }

        private void deliver(final BluetoothGatt g, final UUID uuid, byte[] value) {
            final byte[] data = value == null ? null : value.clone();
            handler.post(() -> {
                BleNotifyCallback notifyCallback = notifyCallbacks.get(uuid);
                if (g == gatt && notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(data);
                }
            });
        }
    }
}
