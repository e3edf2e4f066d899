/*
 * Converts each response body by first parsing it as the code/msg/data envelope. It then unwraps
 * data into T, throws ApiException for a non-200 code, or reads the whole body into T when there
 * is no data and the body looks like a map-service reply.
 */
package com.dt.fifth.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dt.fifth.base.network.network.ApiException;
import com.dt.fifth.base.network.network.NetResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class AppResponseBodyConverter<T> extends NetResponseBodyConverter<T> {

    public AppResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super(gson, adapter);
    }


    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        try {
            // string() reads the entire body into memory, and the finally block closes it whether
            // parsing succeeds or throws.
            return handleNetResult(responseBody.string());
        } finally {
            responseBody.close();
        }
    }

    private T handleNetResult(String responseBody) throws IOException {
        //解析响应结果集
        AppResponseResult result;
        Type resultType = new TypeReference<AppResponseResult>() {
        }.getType();
        try {
            result = JSON.parseObject(responseBody, resultType);
        } catch (JsonSyntaxException e) {
            // Google Map API 请求返回数据单独处理
            if (e.getMessage().contains("Expected BEGIN_OBJECT but was STRING") ) {
                return (T) responseBody;
            } else {
                e.printStackTrace();
                throw e;
            }
        }

        // The raw-body branch is taken only when data is absent and the body contains "status"
        // plus either both "geocoded_waypoints" and "routes", or "results". For example,
        // {"status":"OK","results":[]} goes to the else branch, while {"code":500,"msg":"x"} has
        // no "status", enters here and throws ApiException("x", 500).
        if (result != null && result.data != null || !responseBody.contains("status") || (!responseBody.contains("geocoded_waypoints") || !responseBody.contains("routes")) && (!responseBody.contains("status") || !responseBody.contains("results"))) {
            //服务端返回正常情况解析数据
            if (result.code == 200) {
                if (result.data == null) {
                    // 服务端返回成功但无数据
                    return null;
                } else {
                    //返回data节点下的数据
                    Reader reader = new InputStreamReader(new ByteArrayInputStream(gson.toJson(result.data).getBytes()));
                    // data was parsed into a generic object, so it is written back to JSON text
                    // and then read with the adapter for T.
                    return adapter.read(gson.newJsonReader(reader));
                }
            } else {
                //服务端返回异常情况封装ApiException实体
                throw new ApiException(result.msg, result.code);
            }
        } else {
            // 意图只返回最外层数据，用于Google Map API 请求。data本身为Object
            Reader reader;
            reader = new InputStreamReader(new ByteArrayInputStream(responseBody.getBytes()));
            return adapter.read(gson.newJsonReader(reader));
        }
    }
}
