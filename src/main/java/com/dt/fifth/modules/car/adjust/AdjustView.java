/*
 * View contract for the adjust screen, adding an all-read callback.
 */
package com.dt.fifth.modules.car.adjust;

import com.dt.fifth.base.common.BaseListView;

public interface AdjustView extends BaseListView {

    void allReadSuccess();
}
