/*
 * View contract letting the presenter enable or disable the screen's action button.
 */
package com.dt.fifth.modules.login.nickname;

import com.dt.fifth.base.common.BaseView;

public interface NicknameView extends BaseView {

    void setBinding(boolean b);
}
