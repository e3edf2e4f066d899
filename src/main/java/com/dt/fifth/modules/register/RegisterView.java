/*
 * Callbacks that RegisterPresenter calls on the register screen, plus isPhone(), which picks phone
 * or email mode.
 */
package com.dt.fifth.modules.register;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.CaptchaBean;

public interface RegisterView extends BaseView {
    void setRegisterBtn(Boolean isEnable);
    void captchaImageSuccess(CaptchaBean captchaBean);
    void user_sms_send_fail();
    boolean isPhone();
}
