/*
 * List-view contract for the safety screen, adding an all-read success callback.
 */
package com.dt.fifth.modules.car.safety;

import com.dt.fifth.base.common.BaseListView;

public interface SafetyView extends BaseListView {
    void allReadSuccess();
}
