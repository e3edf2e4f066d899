/*
 * Parsed detail of one feedback thread with its message list; getters turn coded strings into
 * display values.
 */
package com.dt.fifth.network.parameter.bean;

import android.content.Context;
import android.text.TextUtils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class FeedBackDetails {
    public String id;
    public String title;
    public String desc;
    public String type;
    public String createTime;
    public String senderType;
    public String imgs;
    public String msgType;
    public String email;
    public String nickName;
    public List<MsgList> msgList;

    public boolean getSenderType() {
        // True only when senderType parses to 2; null, empty or "1" give false.
        return !TextUtils.isEmpty(senderType) && Integer.parseInt(senderType) == 2;
    }

    public String getCreateTime() {
        return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
    }

    public String getType(Context context) {
        // Same one-based lookup as FeedBack.getType: "2" returns the array's second entry, and 0
        // or an out-of-range code throws.
        String[] typeArray = context.getResources().getStringArray(R.array.feek_back_array);
        if (!TextUtils.isEmpty(type))
            return typeArray[Integer.parseInt(type) - 1];
        return "";
    }

    public String getImgs() {
        // Returns "" instead of null, so callers need no null check.
        return TextUtils.isEmpty(imgs) ? "" : imgs;
    }

    /**
     * Carries raw strings only; unlike the outer class it has no converting getters.
     */
    public static class MsgList {
        public String senderType;
        public String msg;
        public String createTime;
        public String msgType;

    }

}
