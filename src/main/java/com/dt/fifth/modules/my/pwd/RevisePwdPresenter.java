/*
 * Sends the old and new passwords in a UserPwdOldBody through the API, showing a LoadingDialog
 * while the request runs. On success it shows a toast, deletes the stored car device records and
 * three Hawk keys, posts a LoginEvent on RxBus and finishes the activity. get() must return a live
 * view, because the activity is used both when the request is built and in the success callback.
 */
package com.dt.fifth.modules.my.pwd;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.req.UserPwdOldBody;
import com.dt.fifth.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RevisePwdPresenter extends BasePresenter<RevisePwdView> {

    @Inject
    public RevisePwdPresenter() {}


    public void user_password_old(String old_password, String new_password) {
        UserPwdOldBody body = new UserPwdOldBody(old_password, new_password);
        mApi.getReq().user_password_old(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())//生命周期跟绑定
                .observeOn(AndroidSchedulers.mainThread())//拿到数据 转到主线程
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String resp) {//成功回调
                        ToastUtils.showLong(R.string.revise_pwd_success);
                        // Local device records and cached user data are removed only after the
                        // server accepts the change.
                        DaoUtilsStore.getInstance().getCarDeviceBeanUtils().deleteAll();
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                        Hawk.delete("ACTION_KEY_USER_DATA");
                        Hawk.delete("ACTION_KEY_BIKE_LIST");

                        LoginEvent evt = new LoginEvent();
                        evt.isChangeFragment = true;
                        evt.is_request_bike_user_list = 2;
                        RxBus.send(evt);

                        RevisePwdPresenter.this.get().getBaseActivity().finish();
                    }

                    @Override
                    protected void onAppErrorCode(int which, String msg) {//失败回调
                    }
                });
    }
}
