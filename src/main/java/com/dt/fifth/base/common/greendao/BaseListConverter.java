/*
 * Stores a list property as a JSON array string through fastjson; null and empty lists are both
 * written as an empty string.
 */
package com.dt.fifth.base.common.greendao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BaseListConverter<Data> implements PropertyConverter<List<Data>, String> {
    @Override
    public List<Data> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeReference captures List<Data> as the parse type.
            return JSON.parseObject(databaseValue, new TypeReference<List<Data>>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<Data> entityProperty) {
        // An empty list is written the same way as null, so a read cannot tell them apart;
        // subclasses decide which of the two to return.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            return JSON.toJSONString(entityProperty);
        }
    }

}
