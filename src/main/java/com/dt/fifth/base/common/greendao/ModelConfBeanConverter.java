/*
 * Converts a list of ModelConfBean to and from a JSON array column with fastjson.
 */
package com.dt.fifth.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dt.fifth.network.parameter.bean.ModelConfBean;

import java.util.ArrayList;
import java.util.List;

public class ModelConfBeanConverter extends BaseListConverter<ModelConfBean> {
    @Override
    public List<ModelConfBean> convertToEntityProperty(String databaseValue) {
        // Null, an empty list and an empty stored string all meet here: writing either kind of
        // list gives an empty string, which reads back as a fresh empty list.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        } else {
            return JSON.parseObject(databaseValue, new TypeReference<List<ModelConfBean>>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<ModelConfBean> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
