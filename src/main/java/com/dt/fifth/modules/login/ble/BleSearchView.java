/*
 * Callback through which the presenter delivers each matched device to the screen.
 */
package com.dt.fifth.modules.login.ble;

import com.dt.fifth.base.common.BaseView;

public interface BleSearchView extends BaseView {

    void bikeModelBeanSuccess(BleSearchBean bleSearchBean);

}
