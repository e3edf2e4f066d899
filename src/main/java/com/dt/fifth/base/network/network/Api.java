/*
 * Builds one shared OkHttpClient and hands out Retrofit service proxies that use it, with RxJava2
 * calls scheduled on the io pool. Callers chain the steps on the singleton in a set order.
 * initOkHttpClientBuilder must come first, because addInterceptor and addCookieJar write to
 * okHttpClientBuilder. setContext must come before addCookieJar. initOkHttpClient then builds the
 * client, and only after that may createService run. Interceptors or cookie jars added after
 * initOkHttpClient never reach mOkHttpClient. initConverterFactory is optional and only affects
 * the createService overload that takes no factory.
 */
package com.dt.fifth.base.network.network;

import android.content.Context;

import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.network.listener.MyConverterAdapterListener;
import com.dt.fifth.base.network.listener.MyInterceptorListener;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 1.自定义包含自定义添加拦截器、自定义添加转换工厂
 * 2.当出现请求失败时候，抛出异常打印信息，这样方便开发调试
 * 3.支持RXJava网络请求
 */
public class Api {

    /**
     * Only read by addCookieJar, where it backs the SharedPreferences cookie store.
     */
    private Context mContext;

    private OkHttpClient.Builder okHttpClientBuilder;

    /**
     * Must be set by initOkHttpClient before any createService call, since both overloads pass it
     * to Retrofit.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * Null unless initConverterFactory ran; in that case createService falls back to a new default
     * NetConverterFactory.
     */
    private Converter.Factory converterFactory;

    private Api() {
    }

    public Api setContext(Context mContext) {
        this.mContext = mContext;
        return this;
    }

    /**
     * 可选
     * 设置数据转换的工厂对象
     */
    public Api initConverterFactory(MyConverterAdapterListener converterAdapterListener) {
        converterFactory = NetConverterFactory.create(converterAdapterListener);
        return this;
    }


    public Api initOkHttpClientBuilder() {
        try {
            // Each call starts a fresh builder, which drops any interceptors or cookie jar added
            // before it.
            okHttpClientBuilder = new OkHttpClient().newBuilder();

            //添加log拦截器
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY);
            // Logs full request and response bodies for every call made through this client.
            okHttpClientBuilder.addInterceptor(interceptor);

            //设置请求的超时时间
            okHttpClientBuilder.connectTimeout(45, TimeUnit.SECONDS)
                    .readTimeout(45, TimeUnit.SECONDS)
                    .writeTimeout(45, TimeUnit.SECONDS);
        } catch (Exception ignored) {

        }
        return this;
    }

    private Interceptor setIntercepter(final MyInterceptorListener myInterceptorListener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // With a listener, the whole interception is handed to it, and the listener must
                // call chain.proceed itself. With null, the request passes straight through, and
                // IO failures are logged and then rethrown so the caller still receives them.
                if (myInterceptorListener != null) {
                    return myInterceptorListener.intercept(chain);
                } else {
                    Request request = chain.request();
                    try {
                        return chain.proceed(request);
                    } catch (IOException e) {
                        //抛出异常打印信息
                        e.printStackTrace();
                        LogUtils.e("失败" + e.getMessage());
                        throw e;
                    }
                }
            }
        };
    }

    /**
     * 自定义添加拦截器监听
     * @param myInterceptorListener                           拦截器监听
     * @return                                                          当前类
     */
    public Api addInterceptor(MyInterceptorListener myInterceptorListener){
        // Needs initOkHttpClientBuilder first, because okHttpClientBuilder is null before that.
        // Each call adds another interceptor, which runs after the logging one.
        okHttpClientBuilder.addInterceptor(setIntercepter(myInterceptorListener));
        return this;
    }


    public Api addCookieJar() {
        //Cookie持久化
        okHttpClientBuilder.cookieJar(new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(mContext)));
        return this;
    }

    /**
     * 初始化OkHttpclient
     */
    public Api initOkHttpClient() {
        //这儿一定要在设置完拦截和设置完添加Cookie后调build()方法，不然添加的Cookie和设置的拦截看不到
        mOkHttpClient = okHttpClientBuilder.build();
        return this;
    }

    public <T> T createService(String baseUrl, Class<T> clazz) {
        // Builds a new Retrofit on every call and shares only the OkHttpClient, so services for
        // different base URLs share its connections, interceptors and cookies.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        //如果设置了converterFactory那么就用设置的，如果没有则默认原始的gson的转换工厂
        retrofitBuilder = converterFactory != null ?
                retrofitBuilder.addConverterFactory(converterFactory) : retrofitBuilder.addConverterFactory(NetConverterFactory.create());
        Retrofit retrofit = retrofitBuilder
                .client(mOkHttpClient)
                .build();
        return retrofit.create(clazz);
    }

    public <T> T createService(String baseUrl, Class<T> clazz, Converter.Factory factory) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        // Uses only the given factory; the one set by initConverterFactory is ignored here.
        retrofitBuilder = retrofitBuilder.addConverterFactory(factory);
        Retrofit retrofit = retrofitBuilder
                .client(mOkHttpClient)
                .build();
        return retrofit.create(clazz);
    }


    public static Api getInstance() {
        return ApiHolder.holder;
    }

    /**
     * The holder class delays creating the singleton until the first getInstance call, and JVM
     * class initialisation makes that creation happen only once.
     */
    private static class ApiHolder {
        private static Api holder = new Api();
    }


}
