/*
 * Result callbacks for paged list screens: setSuccess takes a page response, and setFail reports
 * an error.
 */
package com.dt.fifth.base.common;

import com.dt.fifth.network.parameter.bean.AllResBean;

public interface BaseListView extends BaseView {
    void setSuccess(AllResBean bean);

    void setFail();
}
