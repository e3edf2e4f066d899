package com.dt.fifth.modules.login.reseting;

import com.dt.fifth.base.common.BaseView;

/**
 * function：重置密码 view
 */
public interface ResettingPwdView extends BaseView {

}
