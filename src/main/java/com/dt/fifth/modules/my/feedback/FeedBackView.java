/*
 * Adds nothing to BaseListView; it links the feedback activity, presenter and module through one
 * type argument.
 */
package com.dt.fifth.modules.my.feedback;

import com.dt.fifth.base.common.BaseListView;

public interface FeedBackView extends BaseListView {
}
