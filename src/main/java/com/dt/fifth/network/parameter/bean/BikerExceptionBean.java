/*
 * Paged list of exception entries that reuses AllResBean paging. Each entry parses a read flag and
 * formats its creation time.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class BikerExceptionBean extends AllResBean {
    public List<BikerException> list;

    public static class BikerException {
        public String code;
        public String createTime;
        public String id;
        public String carName;
        public String read;

        public boolean getRead() {
            // True only when read parses to 0; "1", null and empty all give false.
            return !TextUtils.isEmpty(read) && Integer.parseInt(read) == 0;
        }

        public String getCreateTime() {
            // Long.parseLong throws when createTime is null or not a whole number.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
