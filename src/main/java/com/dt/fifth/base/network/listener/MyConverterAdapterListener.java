package com.dt.fifth.base.network.listener;

import com.dt.fifth.base.network.network.NetResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 自定义转换工厂监听
 */
public interface MyConverterAdapterListener {

    /**
     * 自定义对返回值的处理
     * @param gson gson
     * @param adapter typeAdapter
     * @param <T> 返回结果类型
     * @return 返回值
     */
    <T> NetResponseBodyConverter<T> getResponseBodyConverter(Gson gson, TypeAdapter<T> adapter);

}
