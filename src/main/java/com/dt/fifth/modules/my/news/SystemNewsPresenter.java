/*
 * Sends the system-message requests and reports their results to the attached view. msg_list loads
 * one page for setSuccess or setFail. msg_hot_clear marks one message read and updates its row in
 * place. msg_clear and del change messages on the server and then call the view's msg_clear so it
 * reloads. Each request moves its result to the main thread before touching views, and all except
 * msg_hot_clear are tied to the activity's lifecycle.
 */
package com.dt.fifth.modules.my.news;

import android.view.View;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.SystemNewsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SystemNewsPresenter extends BasePresenter<SystemNewsView> {

    @Inject
    public SystemNewsPresenter() {
    }

    /**
     * Updates the passed bean and view directly instead of reloading, so only this row changes.
     */
    public void msg_hot_clear(SystemNewsBean.Message message, View rtv) {
        mApi.getReq().msg_hot_clear(message.id, "4")
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The bean is updated together with the view, so both treat the message as
                        // read.
                        message.readStatus = "1";
                        rtv.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    /**
     * Page number and size go to the server as strings; for example, pageNo 2 and pageSize 10
     * become "2" and "10".
     */
    public void msg_list(final int pageNo, int pageSize) {
        mApi.getReq().msg_list(String.valueOf(pageNo), String.valueOf(pageSize)).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<SystemNewsBean>() {
                    @Override
                    public void onNext(SystemNewsBean systemNewsBean) {
                        get().setSuccess(systemNewsBean);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().setFail();
                    }
                });
    }

    public void msg_clear() {
        mApi.getReq().msg_clear().observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        get().msg_clear();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    public void del(String id) {
        mApi.getReq().delete_msg(id).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        // The view's msg_clear reloads the list from the top, so the deleted row
                        // disappears.
                        ToastUtils.showLong(R.string.delete_success);
                        get().msg_clear();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }
}
