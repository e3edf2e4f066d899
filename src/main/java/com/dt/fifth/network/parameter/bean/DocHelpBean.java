/*
 * Parsed list of help documents, each able to format its own creation time.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class DocHelpBean extends AllResBean {
    public List<DocHelp> list;

    public static class DocHelp {
        public String id;
        public String title;
        public String cover;
        public String desc;
        public String createTime;

        public String getCreateTime() {
            // Null or empty createTime gives "" without calling Long.parseLong. Any other text
            // must be numeric, or parseLong throws.
            return TextUtils.isEmpty(createTime) ? "" : CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
