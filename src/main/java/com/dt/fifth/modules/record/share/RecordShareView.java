/*
 * Contract for the share screen with no methods beyond those of BaseView.
 */
package com.dt.fifth.modules.record.share;

import com.dt.fifth.base.common.BaseView;

public interface RecordShareView extends BaseView {
}
