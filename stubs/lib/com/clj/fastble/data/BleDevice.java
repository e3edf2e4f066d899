// Stand-in for FastBle (com.clj.fastble): a remote device, as found by a scan or named by MAC.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final byte[] scanRecord;

    /**
     * @param scanRecord raw advertising bytes (advertisement plus scan response), null when the
     *                   device was not found by a scan
     */
    public BleDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        try {
            return device.getName();
        } catch (SecurityException e) {
            // BLUETOOTH_CONNECT not granted (Android 12+).
            return null;
        }
    }

    public String getMac() {
        return device.getAddress();
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
