/*
 * Retrofit converter factory that turns request objects into bodies and response bodies into typed
 * results, using one Gson instance. Response conversion goes to a MyConverterAdapterListener when
 * one was given, and otherwise to a plain NetResponseBodyConverter. Request conversion always uses
 * NetRequestBodyConverter. Instances come only from the static create methods, which reject a null
 * Gson.
 */
package com.dt.fifth.base.network.network;

import com.dt.fifth.base.network.listener.MyConverterAdapterListener;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 *
 *     desc  : 自定义response和body的返回类型
 * 类似gson的类型转换工厂：GsonConverterFactory
 */
public class NetConverterFactory extends Converter.Factory {


    /**
     * No listener is set, so responses use the default NetResponseBodyConverter.
     */
    public static NetConverterFactory create() {
        return create(new Gson(), null);
    }

    private MyConverterAdapterListener myConverterAdapterListener;


    public static NetConverterFactory create(MyConverterAdapterListener myConverterAdapterListener) {
        return create(new Gson(), myConverterAdapterListener);
    }


    public static NetConverterFactory create(Gson gson, MyConverterAdapterListener myConverterAdapterListener) {
        // A null Gson is rejected here, at creation, before any converter can use it.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new NetConverterFactory(gson, myConverterAdapterListener);
    }


    private final Gson gson;

    private NetConverterFactory(Gson gson, MyConverterAdapterListener myConverterAdapterListener) {
        this.gson = gson;
        this.myConverterAdapterListener = myConverterAdapterListener;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Accepts every type, so Retrofit never reaches a converter factory registered after this
        // one.
        return getAdapter(TypeToken.get(type));
    }

    protected <T> NetResponseBodyConverter<T> getAdapter(TypeToken<T> type) {
        //支持自定义转换器
        if (myConverterAdapterListener != null) {
            // The listener gets the Gson and the adapter already resolved for the target type, and
            // it decides how the body is read.
            return myConverterAdapterListener.getResponseBodyConverter(gson, gson.getAdapter(type));
        }
        return new NetResponseBodyConverter<>(gson, gson.getAdapter(type));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // A raw TypeAdapter, because the body type is only known at runtime.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new NetRequestBodyConverter<>(gson, adapter);
    }
}
