/*
 * Callbacks LoginPresenter uses to report login success, a fetched captcha, and a failed SMS
 * request to the screen.
 */
package com.dt.fifth.modules.login;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.CaptchaBean;

public interface LoginView extends BaseView {
    void loginSuccess();
    void captchaImageSuccess(CaptchaBean result);
    void user_sms_send_fail();
}
