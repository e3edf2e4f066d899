/*
 * Sends the screen's four requests through mApi: mark one message read, fetch a page, mark all
 * read, and delete one. Each request switches to the main thread before its callbacks, which reach
 * the activity through get(). Clear-all and delete hand a LoadingDialog to their subscriber, and
 * both finish with allReadSuccess so the list reloads. Only the page fetch reports app error
 * codes, through setFail; the other three ignore them. Three of the requests are tied to the
 * activity lifecycle, but msg_hot_clear is not.
 */
package com.dt.fifth.modules.car.prompt;

import android.view.View;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 消息中心
 */
public class PromptPresenter extends BasePresenter<PromptView> {

    @Inject
    public PromptPresenter() {
    }

    /***
     * 阅读 助手消息
     * @param docHel
     * @param readStatus
     */
    public void msg_hot_clear(BikerExceptionBean.BikerException docHel, View readStatus) {
        // Sends the message id with "1". The last observeOn sets the callback thread, so onNext
        // can touch the view.
        mApi.getReq().msg_hot_clear(docHel.id, "1")
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String process) {
                        // docHel is the same object the adapter holds, so its list entry changes
                        // without a reload.
                        docHel.read = "1";
                        readStatus.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }
                });
    }

    /***
     * 消息中心列表
     * @param pageNum
     * @param pageSize
     */
    public void bike_list(int pageNum, int pageSize) {
        // The RxLifecycle binding ends the subscription with the activity. A result goes to
        // setSuccess, and an app error code goes to setFail so the list can leave its loading
        // state.
        mApi.getReq().bike_list(String.valueOf(pageNum), String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikerExceptionBean>() {
                    @Override
                    public void onNext(BikerExceptionBean process) {
                        get().setSuccess(process);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                        get().setFail();
                    }
                });
    }

    /***
     * 执行全部已读
     */
    public void bike_exception_clear() {
        mApi.getReq().bike_exception_clear()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String process) {
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }
                });
    }

    /**
     * 删除助手消息
     *
     * @param id
     */
    public void del(String id) {
        mApi.getReq().del_bike_exception(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String response) {
                        // After the toast, allReadSuccess is reused to reload the list so the
                        // deleted row disappears.
                        ToastUtils.showLong(R.string.delete_success);
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }
}
