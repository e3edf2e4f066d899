package com.dt.fifth.base.network.listener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 自定义拦截器监听
 */
public interface MyInterceptorListener {

    /**
     * 拦截器
     * @param chain                                     拦截器链
     * @return                                          返回值
     * @throws IOException                              IO异常
     */
    Response intercept(Interceptor.Chain chain) throws IOException;

}
