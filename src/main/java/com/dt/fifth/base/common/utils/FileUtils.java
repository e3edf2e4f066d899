package com.dt.fifth.base.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Path of the text log that CarPresenter and MainPresenter append ride-upload steps to. */
    public static String getText() {
        return new File(appFilesDir(null), "log.txt").getAbsolutePath();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** Directory (created if missing) for photos taken, cropped or saved by the app. */
    public static String getTempPhotoParentPath() {
        File dir = appFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A new, not yet existing .jpg path in {@link #getTempPhotoParentPath()}. */
    public static String getTempPhotoPath() {
        String parent = getTempPhotoParentPath();
        long time = System.currentTimeMillis();
        File file = new File(parent, "IMG_" + time + ".jpg");
        while (file.exists()) {
            file = new File(parent, "IMG_" + (++time) + ".jpg");
        }
        return file.getAbsolutePath();
    }

    /**
     * CRC-8 over all bytes: polynomial x^8+x^2+x+1 (0x07), initial value 0x00, no reflection, no
     * final XOR. Used for the firmware file in the 0x22 OTA command and for the trailer of
     * scan records (BleSearchPresenter).
     */
    public static byte calcCrc8(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xff : (crc << 1) & 0xff;
            }
        }
        return (byte) crc;
    }

    /**
     * Sum check: the unsigned sum of all bytes, kept to 16 bits, high byte first (the order the
     * BLE protocol uses for numbers). Sent with the 0x26 end-of-OTA command.
     */
    public static byte[] calcAndCheck8(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xff;
        }
        return new byte[]{(byte) ((sum >> 8) & 0xff), (byte) (sum & 0xff)};
    }

    /** The app's external files directory (or type subfolder), the internal one when unavailable. */
    private static File appFilesDir(String type) {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        return dir;
    }
}
