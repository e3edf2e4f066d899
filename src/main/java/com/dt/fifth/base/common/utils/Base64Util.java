package com.dt.fifth.base.common.utils;

import android.util.Base64;

/**
 * Base64 for RSAUtil's keys and cipher text (standard alphabet, no line breaks).
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
