/*
 * Callbacks the presenter uses to read the current mode and to hand results back to the activity.
 */
package com.dt.fifth.modules.login.forget;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.CaptchaBean;

public interface ForgetPwdView extends BaseView {
    boolean isPhone();

    void setRegisterBtn(boolean aBoolean);

    void captchaImageSuccess(CaptchaBean data);

    void user_sms_send_fail();
}
