/*
 * Adds to the list view callbacks msg_clear, which the presenter calls after mark-all-read or a
 * delete succeeds.
 */
package com.dt.fifth.modules.my.news;

import com.dt.fifth.base.common.BaseListView;

public interface SystemNewsView extends BaseListView {
    void msg_clear();
}
