/*
 * View type for the success screen that adds nothing to BaseView.
 */
package com.dt.fifth.modules.register.success;

import com.dt.fifth.base.common.BaseView;

public interface SuccessRegisterView extends BaseView  {
}
