/*
 * Loads product pages for the screen and a message payload for other listeners, through
 * AppApiManager's request object. app_product checks the login state in Hawk storage and Global
 * user data first. With no logged-in user it reports a null success and skips the network call.
 * Each request is bound to a lifecycle, and its results are delivered on the Android main thread.
 */
package com.dt.fifth.modules.classify;

import android.text.TextUtils;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikeProduceBean;
import com.dt.fifth.network.parameter.bean.MsgHotBean;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.MsgHotEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ClassifyPresenter extends BasePresenter<ClassifyView> {

    @Inject
    AppApiManager mApi;

    @Inject
    public ClassifyPresenter() {
    }

    public void msg_hot() {
        // Errors are ignored. A non-null response is posted on RxBus as a MsgHotEvent, so
        // subscribers to that event get it, not the view.
        mApi.getReq().msg_hot()
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<MsgHotBean>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onNext(MsgHotBean msgHotBean) {
                        if (msgHotBean != null) {
                            MsgHotEvent msgHotEvent = new MsgHotEvent();
                            msgHotEvent.msgHotBean = msgHotBean;
                            RxBus.send(msgHotEvent);
                        }

                    }
                });
    }

    public void app_product(int pageNum, int pageSize) {
        if (TextUtils.isEmpty(isLogin())) {
            get().setSuccess(null);
        } else {
            // The request is bound to the MainActivity lifecycle, so the fragment has to be hosted
            // by MainActivity or this cast fails.
            mApi.getReq().app_product(String.valueOf(pageNum), String.valueOf(pageSize))
                    .observeOn(Schedulers.io())
                    .compose(((MainActivity) get().getFragmentActivity()).bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<BikeProduceBean>() {
                        @Override
                        protected void onAppErrorCode(int code, String msg) {
                            // Server error codes become setFail on the view, and code and msg are
                            // not passed on.
                            ClassifyPresenter.this.get().setFail();
                        }

                        @Override
                        public void onNext(BikeProduceBean result) {
                            ClassifyPresenter.this.get().setSuccess(result);
                        }
                    });
        }

    }

    /**
     * Returns the user id when a stored login with a non-empty token and Global user data both
     * exist. Otherwise it returns an empty string, which app_product treats as logged out.
     */
    private String isLogin() {

        UserBean augmentedUserBean = Hawk.get("ACTION_KEY_LOGIN_USER");
        UserData userData = Global.getUserData();
        if (augmentedUserBean == null || TextUtils.isEmpty(augmentedUserBean.token) || userData == null) {
            return "";
        } else {
            return userData.id;
        }
    }
}
