/*
 * Runs a login as a chain of three requests. login sends the credentials and stores the request
 * and the returned user in Hawk. It then calls bike_user_list to fetch the user's linked devices,
 * which passes them to user to fetch the user data. Only that last step caches the devices,
 * records the bike-list flag, posts a LoginEvent and calls loginSuccess on the view. The
 * loadingDialog field is created in login, shared by all three steps, and closed at whichever step
 * fails or ends without a value. captchaImage and user_sms_send are separate requests that report
 * back to the view.
 */
package com.dt.fifth.modules.login;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.greendao.CommonDaoUtils;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.CaptchaBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.network.parameter.req.LoginBody;
import com.dt.fifth.network.parameter.req.UserSmsBody;
import com.dt.fifth.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginView> {
    @Inject
    public LoginPresenter() {
    }

    /**
     * Created in login and closed by whichever step of the chain stops it, so it stays on screen
     * across all three requests. A second login call replaces it, so the earlier dialog is no
     * longer tracked here.
     */
    private LoadingDialog loadingDialog;
    @Inject
    AppApiManager mApi;

    /**
     * Requires an attached view, since get().getBaseActivity() is called with no null check. The
     * four arguments go into the request body in this order.
     */
    public void login(String username, String password, String mobile, String token) {
        loadingDialog = new LoadingDialog(get().getBaseActivity());
        loadingDialog.show();
        LoginBody loginBody = new LoginBody(username, password, mobile, token);
        // The lifecycle binding ties the request to the activity. The second observeOn delivers
        // the callbacks on the main thread, where the dialog and view calls below are made.
        mApi.getReq().login(loginBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        // The super call is kept because onComplete reads isOnNext from the base
                        // subscriber to decide whether the dialog may be closed.
                        super.onNext(userBean);
                        // Both values are written before the device lookup starts. If a later step
                        // fails, only the user entry is deleted and the stored request body stays.
                        Hawk.put("ACTION_KEY_LOGIN_BEAN", loginBody);
                        Hawk.put("ACTION_KEY_LOGIN_USER", userBean);
                        // The dialog is left open on purpose; bike_user_list or user closes it.
                        bike_user_list();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String alert) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is closed here only if no value arrived. When onNext ran, the
                        // next request in the chain owns the dialog, and closing it here would
                        // hide it while that request is still running.
                        if (!this.isOnNext) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.cancel();
                            }
                        }
                        super.onComplete();
                    }
                });

    }

    /**
     * 查询用户关联设备
     */
    private void bike_user_list() {
        // Second step of the chain, reached only from a successful login response.
        mApi.getReq().bike_user_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<CarDeviceBean>>() {
                    @Override
                    public void onNext(List<CarDeviceBean> carDeviceBeans) {
                        super.onNext(carDeviceBeans);
                        // The list, which may be null or empty, is passed on unchanged; user
                        // decides whether to cache it.
                        user(carDeviceBeans);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String alert) {
                        /**
                         * 查询客户车辆列表失败
                         */
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        // Removes the stored user so that a failed device lookup does not leave a
                        // half-finished login in storage.
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                    }

                    @Override
                    public void onComplete() {
                        if (!this.isOnNext) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.cancel();
                            }
                        }
                        super.onComplete();
                    }
                });
    }


    /**
     * Shows no dialog, and does nothing on an error code; the view hears about a captcha only on
     * success.
     */
    public void captchaImage() {
        mApi.getReq().captchaImage()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<CaptchaBean>() {
                    @Override
                    public void onNext(CaptchaBean result) {
                        // Guards against the view having been detached before the response
                        // arrives.
                        if (get() != null) {
                            get().captchaImageSuccess(result);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                    }
                });

    }

    public void user_sms_send(String phonenumber, String mobiled, String token) {
        // The third field is always "2" for this request; the other three come from the caller.
        UserSmsBody userSmsBody = new UserSmsBody(phonenumber, mobiled, "2", token);
        mApi.getReq().user_sms_send(userSmsBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        if (get() != null) {
                            get().user_sms_send_fail();
                        }
                    }

                    // A successful response is ignored; the view is told only about failure,
                    // through user_sms_send_fail.
                    @Override
                    public void onNext(String s) {
                    }
                });
    }


    /**
     * Final step of the login chain; carDeviceBeans is the list returned by bike_user_list.
     */
    private void user(List<CarDeviceBean> carDeviceBeans){
        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(UserData userData) {
                        super.onNext(userData);
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                        // The flag is 1 when at least one device came back, otherwise 2. For
                        // example, three devices replace the device table with those three and
                        // store 1. A null or empty list leaves the table as it was and stores 2.
                        int i=2;
                        if(carDeviceBeans!=null&&carDeviceBeans.size()>0) {
                            i=1;
                            CommonDaoUtils carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                            // Clearing the table before inserting keeps only the current user's
                            // devices, with no rows left from a previous account.
                            carDeviceBeanUtils.deleteAll();
                            carDeviceBeanUtils.insertMulti(carDeviceBeans);
                        }
                        Hawk.put("ACTION_KEY_BIKE_LIST",i);
                        // The event is posted before the dialog closes and before the view's
                        // loginSuccess, so every value stored above is already in place when
                        // listeners react.
                        RxBus.send(new LoginEvent());
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        if (get() != null) {
                            get().loginSuccess();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String alert) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                        // Same rollback as in bike_user_list: a failure at the last step also
                        // removes the stored login user.
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                    }

                    @Override
                    public void onComplete() {
                        if (!this.isOnNext) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.cancel();
                            }
                        }
                        super.onComplete();
                    }
                });
    }
}
