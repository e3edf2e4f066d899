package com.dt.fifth;

import com.dt.fifth.base.network.network.Api;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.server.AppServer;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The state a finished log-in leaves, for tests whose area is not the account screens (AccountTest runs those).
 */
public final class SignedIn {

    private SignedIn() {
    }

    /**
     * Opens a session for the server's user and leaves on the app's side what LoginPresenter leaves: the session
     * cookie in the app's cookie jar as the log-in reply sets it, and the Hawk keys (token, user data, bike list flag
     * 1 = with bikes, 2 = without), the agreement accepted at an earlier start. Returns the session's token.
     */
    public static String as(AppServer server, int userId, String nickName, int bikeList) {
        String token = server.openSession(userId);
        try {
            Field client = Api.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            HttpUrl url = HttpUrl.get(server.getBaseUrl());
            ((OkHttpClient) client.get(Api.getInstance())).cookieJar().saveFromResponse(url,
                    Collections.singletonList(Cookie.parse(url, AppServer.SESSION_COOKIE + "=" + token + "; Path=/")));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UserBean userBean = new UserBean();
        userBean.token = token;
        UserData userData = new UserData();
        userData.id = String.valueOf(userId);
        userData.nickName = nickName;
        Hawk.put("ACTION_KEY_LOGIN_USER", userBean);
        Hawk.put("ACTION_KEY_USER_DATA", userData);
        Hawk.put("ACTION_KEY_BIKE_LIST", bikeList);
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        return token;
    }
}
