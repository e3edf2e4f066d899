/*
 * Feeds JSON replies through an AppResponseBodyConverter built from one Gson and its UserBean
 * adapter. Code 200 must yield the data object as a UserBean. A code such as 3001 must raise an
 * ApiException that carries the reply's code and msg.
 */
package com.dt.fifth.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dt.fifth.base.network.network.ApiException;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.google.gson.Gson;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The server's reply envelope {code, msg, data}.
 */
public class AppResponseBodyConverterTest {

    private final Gson gson = new Gson();
    private final AppResponseBodyConverter<UserBean> converter =
            new AppResponseBodyConverter<>(gson, gson.getAdapter(UserBean.class));

    private static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }

    @Test
    public void code200HandsOnData() throws Exception {
        UserBean user = converter.convert(body("{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"abc\"}}"));
        assertEquals("abc", user.token);
    }

    @Test
    public void anotherCodeThrowsApiExceptionWithMsgAndCode() throws Exception {
        try {
            converter.convert(body("{\"code\":3001,\"msg\":\"token expired\",\"data\":null}"));
            // This is reached only when convert returns normally, so a missing exception fails the
            // test.
            fail();
        } catch (ApiException e) {
            assertEquals(3001, e.getCode());
            assertEquals("token expired", e.getMessage());
        }
    }
}
