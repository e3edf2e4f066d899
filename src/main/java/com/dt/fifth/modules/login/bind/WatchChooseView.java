/*
 * View contract for the watch choose screen; adds nothing to BaseView.
 */
package com.dt.fifth.modules.login.bind;

import com.dt.fifth.base.common.BaseView;

public interface WatchChooseView extends BaseView {
}
