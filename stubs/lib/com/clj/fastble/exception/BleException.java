// Stand-in for FastBle (com.clj.fastble): the error passed to the failure callbacks.
package com.clj.fastble.exception;

/**
 * Concrete here and without getters; FastBle's BleException is abstract, with getCode and
 * getDescription.
 */
public class BleException {
    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
