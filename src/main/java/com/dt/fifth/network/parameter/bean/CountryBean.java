/*
 * Country record with a nested province list and two small checks on its fields.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class CountryBean {
    public String id;
    public String en;
    public String zh;
    public String parentId;
    public String level;
    public List<ProvinceBean> provinceList;

    public boolean isUs() {
        // True only for that exact id literal; a null or empty id gives false.
        return !TextUtils.isEmpty(id) && id.equals("128473");
    }

    public String getInitial() {
        // Returns the first character of en, so "Abc" gives "A"; null or empty gives "".
        return TextUtils.isEmpty(en) ? "" : en.substring(0, 1);
    }

}
