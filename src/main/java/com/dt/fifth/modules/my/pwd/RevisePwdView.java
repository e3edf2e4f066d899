/*
 * View contract for the password screen, adding nothing to BaseView.
 */
package com.dt.fifth.modules.my.pwd;

import com.dt.fifth.base.common.BaseView;

public interface RevisePwdView extends BaseView {
}
