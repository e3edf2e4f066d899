/*
 * Converts a device's ModelInfo list to and from a JSON array column through fastjson.
 */
package com.dt.fifth.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ModelInfoConverter extends BaseListConverter<CarDeviceBean.ModelInfo> {
    @Override
    public List<CarDeviceBean.ModelInfo> convertToEntityProperty(String databaseValue) {
        // The empty string written for a null or empty list reads back as a new empty list, unlike
        // GearListConverter, which returns null for the same input.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        } else {
            return JSON.parseObject(databaseValue, new TypeReference<List<CarDeviceBean.ModelInfo>>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<CarDeviceBean.ModelInfo> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
