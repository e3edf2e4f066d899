/*
 * Adds nothing to BaseListView; it links the FAQ activity, presenter and module through one type
 * argument.
 */
package com.dt.fifth.modules.my.faq;

import com.dt.fifth.base.common.BaseListView;

public interface FAQView extends BaseListView {
}
