/*
 * Parsed list of feedback entries; each turns its type code into a label from a string array
 * resource.
 */
package com.dt.fifth.network.parameter.bean;

import android.content.Context;
import android.text.TextUtils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class FeedBackBean extends AllResBean {
    public List<FeedBack> list;

    public static class FeedBack {
        public String id;
        public String title;
        public String desc;
        public String createTime;
        public String type;
        public String msgType;

        public String getType(Context context) {
            // Maps the one-based type code onto feek_back_array: "1" gives the first entry and "3"
            // the third. Null or empty gives "". A code of 0, or one past the array's length,
            // throws ArrayIndexOutOfBoundsException.
            String[] typeArray = context.getResources().getStringArray(R.array.feek_back_array);
            if (!TextUtils.isEmpty(type))
                return typeArray[Integer.parseInt(type) - 1];
            return "";
        }

        public String getCreateTime() {
            // No empty check, so null or non-numeric createTime throws NumberFormatException.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
