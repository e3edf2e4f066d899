/*
 * Adds the clear-all success callback to the BaseListView callbacks used by the pay-result
 * presenter.
 */
package com.dt.fifth.modules.car.payresult;

import com.dt.fifth.base.common.BaseListView;

public interface PayResultView extends BaseListView {
    void allReadSuccess();
}
