/*
 * Reads the whole response body as text and parses it with the Gson TypeAdapter for the target
 * type. The fields are protected so that subclasses can reuse gson and adapter.
 */
package com.dt.fifth.base.network.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 *
 *     desc  : 自定转化器，转化器转化网络返回的数据
 */
public class NetResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    protected Gson gson;
    protected TypeAdapter<T> adapter;

    public NetResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
        this.gson = gson;
    }


    /**
     * 在NetResponseBodyConverter中的convert方法
     * @param value                                 网络返回数据
     * @return                                      返回自定义类型
     * @throws IOException                          抛出异常
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() buffers the entire body in memory before parsing begins.
        String locale = value.string();
        JsonReader jsonReader = new JsonReader(new StringReader(locale));
        try {
            // Malformed or empty JSON makes read throw, and the exception reaches the subscriber
            // through Retrofit.
            T result = adapter.read(jsonReader);
            return result;
        } finally {
            // Closes the body even when parsing throws, which frees the underlying response
            // resources.
            value.close();
        }
    }

}
