/*
 * Converts a model's gear list to and from a JSON array column; a null or empty stored string
 * reads back as null.
 */
package com.dt.fifth.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dt.fifth.network.parameter.bean.ModelConfBean;

import java.util.List;

public class GearListConverter extends BaseListConverter<ModelConfBean.GearList> {
    @Override
    public List<ModelConfBean.GearList> convertToEntityProperty(String databaseValue) {
        // Null and empty lists are both written as an empty string, so both read back as null
        // rather than as an empty list.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return JSON.parseObject(databaseValue, new TypeReference<List<ModelConfBean.GearList>>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<ModelConfBean.GearList> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
