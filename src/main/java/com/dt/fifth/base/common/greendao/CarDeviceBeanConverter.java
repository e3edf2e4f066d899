/*
 * Converts a device's BleUUID property to and from a JSON column, treating a null or empty stored
 * string as no value.
 */
package com.dt.fifth.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;

public class CarDeviceBeanConverter extends BaseDataConverter<CarDeviceBean.BleUUID> {
    @Override
    public CarDeviceBean.BleUUID convertToEntityProperty(String databaseValue) {
        // Catches the empty string that the inherited write produces for a null property, so that
        // value round-trips back to null.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return JSON.parseObject(databaseValue, new TypeReference<CarDeviceBean.BleUUID>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(CarDeviceBean.BleUUID entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
