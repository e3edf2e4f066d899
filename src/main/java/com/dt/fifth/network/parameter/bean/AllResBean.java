/*
 * Base for paged responses whose paging values arrive as strings. Each getter parses its own
 * field.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

public class AllResBean {
    public String pageNum;
    public String pageSize;
    public String pages;
    public String total;

    public int getPageNum() {
        // A null or empty value falls back to a default: page 1, size 10, 1 page and 0 total.
        // Non-numeric text makes Integer.parseInt throw NumberFormatException.
        return !TextUtils.isEmpty(pageNum) ? Integer.parseInt(pageNum) : 1;
    }

    public int getPageSize() {
        return !TextUtils.isEmpty(pageSize) ? Integer.parseInt(pageSize) : 10;
    }

    public int getPages() {
        return !TextUtils.isEmpty(pages) ? Integer.parseInt(pages) : 1;
    }

    public int getTotal() {
        return !TextUtils.isEmpty(total) ? Integer.parseInt(total) : 0;
    }
}
