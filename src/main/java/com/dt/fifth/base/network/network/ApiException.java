/*
 * Unchecked exception that pairs a message with an integer code, used to carry mapped network and
 * server errors to subscribers.
 */
package com.dt.fifth.base.network.network;

/**
 * 自定义异常
 */
public class ApiException extends RuntimeException {

    private int mCode;

    public ApiException(String msg, int code) {
        super(msg);
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "ApiException{" +
                "code = '" + mCode + '\'' +
                ",msg = '" + getMessage() + '\'' +
                '}';
    }
}
