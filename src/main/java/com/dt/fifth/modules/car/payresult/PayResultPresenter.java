/*
 * Presenter for the pay-result screen, sharing the message flow of the navigation-service
 * presenter: it marks one message read, loads the list, clears all, and deletes one message. Each
 * request goes through mApi.getReq(), and each result is delivered on the main thread to the view
 * from get(). popwindow shows the pay-way popup with an empty dismiss callback and no confirm
 * handler, so no order is placed here.
 */
package com.dt.fifth.modules.car.payresult;

import android.view.Gravity;
import android.view.View;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.dialog.PayWayPopupWindow;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PayResultPresenter extends BasePresenter<PayResultView> {


    @Inject
    public PayResultPresenter() {}

    /**
     * Replaced on each popwindow call.
     */
    private PayWayPopupWindow payWayPopupWindow;


    /**
     * On success sets the item's read to "1" and hides the indicator view; server error codes
     * leave both unchanged.
     */
    public void msg_hot_clear(final BikerExceptionBean.BikerException bikerException, final View readStatus) {
        mApi.getReq().msg_hot_clear(bikerException.id,"1").observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        bikerException.read="1";
                        readStatus.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {}
                });
    }


    /**
     * Numbers are sent as decimal strings, e.g. 10 becomes "10". The response goes to setSuccess
     * and an error code to setFail.
     */
    public void bike_list(int size,int accountId){
        mApi.getReq().bike_list((size+""),(accountId+"")).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikerExceptionBean>() {
                    @Override
                    public void onNext(BikerExceptionBean bean) {
                        get().setSuccess(bean);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        get().setFail();
                    }
                });

    }

    /**
     * The popup is anchored bottom-centre on R.id.main, and its progress is set to 0 after it is
     * shown.
     */
    public void popwindow() {
        payWayPopupWindow = new PayWayPopupWindow(get().getBaseActivity());
        payWayPopupWindow.setDismissInterface(new PayWayPopupWindow.DismissInterface() {
            @Override
            public void dismissCom() {
            }
        });
        //显示窗口
        payWayPopupWindow.showAtLocation((View) get().getBaseActivity().findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        payWayPopupWindow.setProgressValue(0);
    }


    /**
     * Shows a LoadingDialog during the request; only success reaches the view, through
     * allReadSuccess.
     */
    public void bike_exception_clear(){
        mApi.getReq().bike_exception_clear().observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {}
                });

    }

    /**
     * On success shows the delete toast and reuses allReadSuccess to signal the view.
     */
    public void del(String id){
        mApi.getReq().del_bike_exception(id).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showLong(R.string.delete_success);
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }
}
