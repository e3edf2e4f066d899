/*
 * Converts NoTrackBean's history data list to and from the JSON array column behind that entity's
 * @Convert field.
 */
package com.dt.fifth.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class HistoryDataConverter extends BaseListConverter<NoTrackBean.HistoryData> {
    @Override
    public List<NoTrackBean.HistoryData> convertToEntityProperty(String databaseValue) {
        // The empty string that a null or empty list writes reads back as a new empty list, so
        // this case yields an empty list rather than null.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        } else {
            return JSON.parseObject(databaseValue, new TypeReference<List<NoTrackBean.HistoryData>>() {
            }.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<NoTrackBean.HistoryData> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
