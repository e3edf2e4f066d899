/*
 * Holds a list response of system messages on top of the shared AllResBean fields. Each Message
 * turns its read flag and creation time from strings into a boolean and a formatted date.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class SystemNewsBean extends AllResBean {

    public List<Message> list;

    public static class Message {
        public String id;
        public String readStatus;  //  0未读  1已读
        public String createTime;  //  时间
        public String desc;        //  备注
        public String msg;         //  消息
        public String title;       //  主题
        public String type;

        public boolean getReadStatus() {
            // True only when readStatus parses to 1. Null or empty gives false, and any other
            // number gives false. Text that is not a number throws NumberFormatException.
            return !TextUtils.isEmpty(readStatus) && Integer.parseInt(readStatus) == 1;
        }

        public String getCreateTime() {
            // createTime must hold a whole number that fits a long. Null or non-numeric text
            // throws NumberFormatException before CalendarUtil is reached.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
