/*
 * Resends the registration email with the RegisterBody the activity supplies through
 * setRegisterBean, and takes new addresses from UpdateEmailDailog. setRegisterBean must be called
 * before send_forget_password_email or onUpdateEmail runs, since both read the stored body.
 */
package com.dt.fifth.modules.register.success;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.dialog.UpdateEmailDailog;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.req.RegisterBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SuccessRegisterPresenter extends BasePresenter<SuccessRegisterView> implements UpdateEmailDailog.OnUpdateEmailDialog {
    @Inject
    AppApiManager mApi;

    @Inject
    public SuccessRegisterPresenter() {
    }

    private RegisterBody registerBean;

    @Override
    public void onUpdateEmail(String email) {
        // Overwrites the email in the stored body, so later resends also go to the new address,
        // and then sends at once.
        registerBean.email = email;
        send_forget_password_email();
    }

    public void setRegisterBean(RegisterBody registerBean) {
        this.registerBean = registerBean;
    }

    public void send_forget_password_email() {
        // Uses the same endpoint as the email branch of registration; success shows a toast, and
        // the error-code callback does nothing.
        mApi.getReq().send_register_email(registerBean)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.toast_01));
                    }

                    @Override
                    protected void onAppErrorCode(int statusCode, String error) {

                    }
                });
    }
}
