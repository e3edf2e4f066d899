/*
 * Keys and static helpers for values kept in Hawk storage. Login state, user data, the
 * distance-unit choice and the current bike id are all read through methods that share the key
 * constants declared here.
 */
package com.dt.fifth.modules.main;

import android.text.TextUtils;

import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

/**
 * 全局性数据初始化类
 */
public class Global {

    public static final String ACTION_KEY_LOGIN_BEAN = "ACTION_KEY_LOGIN_BEAN";
    public static final String ACTION_KEY_LOGIN_USER = "ACTION_KEY_LOGIN_USER";
    public static final String ACTION_KEY_LAST_LANGUAGE = "ACTION_KEY_LAST_LANGUAGE";
    public static final String ACTION_KEY_USER_DATA = "ACTION_KEY_USER_DATA";
    public static final String ACTION_KEY_STOP_BIKE = "ACTION_KEY_STOP_BIKE";
    public static final String ACTION_KEY_BIKE_ID = "ACTION_KEY_BIKE_ID";
    public static final String ACTION_KEY_BIKE_MAC = "ACTION_KEY_BIKE_MAC";
    public static final String ACTION_KEY_BIKE_LIST = "ACTION_KEY_BIKE_LIST";
    public static final String ACTION_KEY_BLE_SOFT_VERSION = "ACTION_KEY_BLE_SOFT_VERSION";
    public static final String ACTION_KEY_CONTROL_VERSION = "ACTION_KEY_CONTROL_VERSION";
    public static final String ACTION_KEY_BIKE_REAL_TIME_BODY = "ACTION_KEY_BIKE_REAL_TIME_BODY";
    public static final String ACTION_KEY_RECORD_SHARE_BEAN = "ACTION_KEY_RECORD_SHARE_BEAN";
    public static final String ACTION_KEY_RECORD_SHARE_CONTENT = "ACTION_KEY_RECORD_SHARE_CONTENT";
    public static final String UNIT = "UNIT";
    //跳转
    public static final String ACTION_GO_XIEYI = "ACTION_GO_XIEYI";
    public static final String ACTION_GO_COURSE = "ACTION_GO_COURSE";
    public static final String ACTION_GO_HINT = "ACTION_GO_HINT";

    public static UserData getUserData() {
        // Returns null when nothing is stored under the key.
        return Hawk.get(ACTION_KEY_USER_DATA, null);
    }


    public static String getBikeRealTime(String id) {
        // Builds a per-bike key: for example, id "42" gives "ACTION_KEY_BIKE_REAL_TIME_BODY_42",
        // and a null id gives a key ending in "_null".
        return Global.ACTION_KEY_BIKE_REAL_TIME_BODY + "_" + id;
    }

    public static boolean isLogin() {
        //读取自定义对象
        UserBean userBean = Hawk.get(ACTION_KEY_LOGIN_USER);
        // The user counts as logged in only if a UserBean is stored and its token is neither null
        // nor empty.
        return userBean != null && !TextUtils.isEmpty(userBean.token);
    }

    public static boolean isKm() {
        // Defaults to true when no unit has been stored.
        return Hawk.get(UNIT, true);
    }


    public static String getBikeId() {
        // Returns the stored bike id unless the stop flag is set; a set flag and a missing id both
        // give "".
        if (!Hawk.get(Global.ACTION_KEY_STOP_BIKE, false))
            return Hawk.get(Global.ACTION_KEY_BIKE_ID, "");
        else
            return "";
    }

}
