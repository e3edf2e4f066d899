// Stand-in for FastBle (com.clj.fastble): hex text of bytes.
package com.clj.fastble.utils;

public class HexUtil {
    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    /** Lower-case hex, two digits per byte; "" for null. */
    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS_LOWER[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS_LOWER[data[i] & 0x0f];
        }
        return new String(out);
    }
}
