/*
 * Holds three strings. The model name and code getters turn null or empty into an empty string, so
 * they never return null.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

public class BikeModelBean {
    public String brandName;
    public String code;
    public String modelName;

    public String getModelName() {
        return TextUtils.isEmpty(modelName) ? "" : modelName;
    }

    public String getCode() {
        return TextUtils.isEmpty(code) ? "" : code;
    }
}
