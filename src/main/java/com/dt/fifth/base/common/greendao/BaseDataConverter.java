/*
 * Stores a greenDAO entity property as a fastjson string column and parses it back; a null
 * property is written as an empty string.
 */
package com.dt.fifth.base.common.greendao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BaseDataConverter<Data> implements PropertyConverter<Data, String> {
    @Override
    public Data convertToEntityProperty(String databaseValue) {
        // Only null is short-circuited here; subclasses also treat the empty string that a null
        // write produces as no value.
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeReference subclass captures the type that fastjson parses into.
            return JSON.parseObject(databaseValue, new TypeReference<Data>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(Data entityProperty) {
        if (entityProperty == null) {
            return "";
        } else {
            return JSON.toJSONString(entityProperty);
        }
    }
}
