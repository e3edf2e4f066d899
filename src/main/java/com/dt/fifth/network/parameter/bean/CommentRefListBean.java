/*
 * Parsed list of comments; small getters turn the string fields into display values and flags.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class CommentRefListBean extends AllResBean {

    public List<CommentRef> list;

    public static class CommentRef{
        public String createTime;
        public String headImg;
        public String nickName;
        public String content;
        public String id;
        public String likeNum;
        public String meLike;
        public String toNickName;
        public String toContent;
        public String del;
        public String toRemarkId;

        public String getCreateTime() {
            // createTime has no empty check before Long.parseLong, so null or non-numeric text
            // throws NumberFormatException.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }

        public int getLikeNum() {
            // Null or empty gives 0; "12" gives 12.
            return TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum);
        }

        public boolean getMeLike() {
            // True only when meLike parses to exactly 1; null, empty, "0" or "2" all give false.
            return !TextUtils.isEmpty(meLike) && Integer.parseInt(meLike) == 1;
        }

        public boolean getDel() {
            // Same rule as getMeLike, applied to del.
            return !TextUtils.isEmpty(del) && Integer.parseInt(del) == 1;
        }
    }

}
