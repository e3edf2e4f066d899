/*
 * Sends the password-reset request built from the verification code, the new password and the
 * phone. On success it shows a toast and closes both the forgot-password screen and the current
 * screen.
 */
package com.dt.fifth.modules.login.reseting;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.login.forget.ForgetPwdActivity;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.req.UserPasswordMobileBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * function：重置密码 presenter
 */
public class ResettingPwdPresenter extends BasePresenter<ResettingPwdView> {

    @Inject
    public ResettingPwdPresenter() {

    }

    public void user_password_mobile(String code, String passwd, String phone) {
        UserPasswordMobileBody userPasswordMobileBody = new UserPasswordMobileBody(code, passwd, phone);

        // Results are observed on the io scheduler and bound to the view activity's lifecycle.
        // They are then moved to the main thread, so the toast and finish calls in onNext run on
        // the UI thread.
        mApi.getReq()
                .user_password_mobile(userPasswordMobileBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String object) {
                        ToastUtils.showLong(R.string.resetting_pwd_success);
                        // Also finishes the earlier ForgetPwdActivity, so after success the user
                        // is not returned to that step.
                        ActivityUtils.finishActivity(ForgetPwdActivity.class);
                        ResettingPwdPresenter.this.get().getBaseActivity().finish();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {
                    }
                });
    }
}
