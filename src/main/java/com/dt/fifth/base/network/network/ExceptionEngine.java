/*
 * Maps any Throwable from a request to an ApiException with a message for the user and a code.
 * HTTP errors go first to handleHttpExceptionCode, which knows a fixed set of status codes. For
 * any other status, the error body text becomes the message with code -1. An existing ApiException
 * passes through unchanged, parse failures map to 1001, ConnectException maps to 1002, and
 * everything else maps to 1000.
 */
package com.dt.fifth.base.network.network;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.util.Objects;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 自定义异常引擎
 */
public class ExceptionEngine {

    /**
     * Codes outside the HTTP range, used for failures that have no status.
     */
    public class ERROR {
        /**
         * 未知错误
         */
        static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        static final int NETWORD_ERROR = 1002;
    }

    /**
     * The HTTP statuses that handleHttpExceptionCode recognises; for any other status it returns
     * null.
     */
    private static final int ILLEGAL = 400;//非法请求、缺少必要参数
    private static final int FORBIDDEN = 403;//服务器理解客户端请求的内容，但是不满足服务器设置的条件被拒绝
    private static final int NOT_FOUND = 404;//找不到请求目标
    private static final int ONSUPPORT = 405;//服务器不支持该请求类型
    private static final int REQUEST_TIMEOUT = 408;//客户端请求超时
    private static final int INTERNAL_SERVER_ERROR = 500;//服务器内部异常
    private static final int DOWNTIME = 502;//服务器宕机
    private static final int GATEWAY_TIMEOUT = 504;//代理服务器得不到服务器响应


    /**
     * 处理异常
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpExcption = (HttpException) e;
            // For example, a 404 gives code 404 at once, while a 401 is not listed, so it falls to
            // the error-body branch below.
            ex = handleHttpExceptionCode(httpExcption.code());
            if (ex == null) {
                //不需要解析错误码，服务器返回对应的错误描述
                String msg;
                try {
                    // The raw error body text becomes the message with code -1, so callers see
                    // exactly what the server sent.
                    msg = Objects.requireNonNull(Objects.requireNonNull(
                            httpExcption.response()).errorBody()).string();
                    ex = new ApiException(msg, -1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    // If the error body cannot be read, the failure is reported as a 500.
                    ex = new ApiException("服务器内部异常", INTERNAL_SERVER_ERROR);
                }
            }
            return ex;
        } else if (e instanceof ApiException) {
            //服务器返回的错误信息
            return (ApiException) e;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException("解析错误", ERROR.PARSE_ERROR);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException("连接失败", ERROR.NETWORD_ERROR);
            return ex;
        } else {
            ex = new ApiException("未知错误", ERROR.UNKNOWN);
            return ex;
        }
    }


    private static ApiException handleHttpExceptionCode(int code) {
        ApiException ex;
        //需要解析错误码，对于错误码需要业务层判别处理
        switch (code) {
            case ILLEGAL:
                ex = new ApiException("非法请求、缺少必要参数", ILLEGAL);
                break;
            // 403 is merged with 404 and reported under code 404.
            case FORBIDDEN:
            case NOT_FOUND:
                ex = new ApiException("无效请求", NOT_FOUND);
                break;
            case ONSUPPORT:
                ex = new ApiException("方法不支持", ONSUPPORT);
                break;
            // 408, 500 and 504 all become code 500 with the same message, so callers cannot tell
            // them apart.
            case REQUEST_TIMEOUT:
            case INTERNAL_SERVER_ERROR:
            case GATEWAY_TIMEOUT:
                ex = new ApiException("服务器内部异常", INTERNAL_SERVER_ERROR);
                break;
            case DOWNTIME:
                ex = new ApiException("服务器宕机", DOWNTIME);
                break;
            default:
                // Null tells handleException to use the server's error body instead.
                return null;
        }
        return ex;
    }

}
