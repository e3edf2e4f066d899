/*
 * Parsed list of messages. Getters replace missing text with "", parse the type code and format
 * the time.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class MessageBean extends AllResBean {


    public List<Message> list;

    public static class Message {
        public String postedId;
        public String nickName;
        public String headName;
        public String toNickName;
        public String createTime;
        public String type;
        public String content;
        public String toContent;
        public String imgs;

        public String getCreateTime() {
            // No empty check, so null or non-numeric createTime throws NumberFormatException.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }

        public String getToNickName() {
            return TextUtils.isEmpty(toNickName) ? "" : toNickName;
        }

        public String getContent() {
            return TextUtils.isEmpty(content) ? "" : content;
        }

        public int getType() {
            // Gives -1 when type is null or empty; otherwise the parsed number, and non-numeric
            // text throws.
            return TextUtils.isEmpty(type) ? -1 : Integer.parseInt(type);
        }

        public String getImgs() {
            // Returns only the first item of a comma-separated list, so "a.jpg,b.jpg" gives
            // "a.jpg". Null or empty gives "".
            return TextUtils.isEmpty(imgs) ? "" : imgs.split(",")[0];
        }
    }
}
