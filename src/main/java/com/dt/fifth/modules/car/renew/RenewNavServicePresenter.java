/*
 * Runs the network calls behind the screen and its purchase flow, working through mApi and the
 * view returned by get(). svs_product_list keeps a non-empty result in productBeanList, and both
 * payProduce and the popup's confirm callback index that list later. payProduce opens a
 * payment-way popup. On confirm, an OrderBean is built and sent with svs_order_order, whose result
 * opens H5Activity with the pay URL and then finishes the screen. msg_hot_clear, bike_list,
 * bike_exception_clear and del each send one request and report back to the view or to a given row
 * view.
 */
package com.dt.fifth.modules.car.renew;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.dialog.PayWayPopupWindow;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;
import com.dt.fifth.network.parameter.bean.OrderBean;
import com.dt.fifth.network.parameter.bean.OrderResultBean;
import com.dt.fifth.network.parameter.bean.ProductBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class RenewNavServicePresenter extends BasePresenter<RenewNavServiceView> {
    /**
     * Put under the key "type" in the bundle given to H5Activity.
     */
    private final int PAY_TYPE = 7;
    /**
     * Sent as the source field of each order.
     */
    private final String ANDROID_SOURCE = "10";
    /**
     * Set by payProduce and read later by the confirm callback, so the order uses the product
     * chosen when the popup opened.
     */
    private int currentSelectProduceId = 0;
    private PayWayPopupWindow payWayPopupWindow;
    /**
     * Null until svs_product_list receives a non-empty result; that is the only place it is
     * assigned.
     */
    List<ProductBean> productBeanList;

    @Inject
    public RenewNavServicePresenter() {
    }


    /**
     * On success it marks docHel read by setting read to "1" and hides readStatus; error codes are
     * ignored, and this chain is not bound to the activity lifecycle.
     */
    public void msg_hot_clear(BikerExceptionBean.BikerException docHel,View readStatus) {
        // The last observeOn(mainThread) decides where the subscriber runs, so the view changes in
        // onNext happen on the main thread.
        mApi.getReq().msg_hot_clear(docHel.id,"1")
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int appCode, String msg) {

                    }

                    @Override
                    public void onNext(String result) {
                        docHel.read = "1";
                        readStatus.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Page and page size are sent as strings; an app error code calls setFail and a result calls
     * setSuccess.
     */
    public void bike_list(int page, int pageSize) {
        mApi.getReq().bike_list(String.valueOf(page),String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikerExceptionBean>() {
                    @Override
                    protected void onAppErrorCode(int appCode, String msg) {
                        get().setFail();
                    }

                    @Override
                    public void onNext(BikerExceptionBean result) {
                        get().setSuccess(result);
                    }
                });
    }

    public void payProduce(int position) {
        // The position must exist in the loaded list, e.g. with two products position 2 does
        // nothing and no popup opens.
        if (productBeanList!=null&&productBeanList.size()>position){
            currentSelectProduceId = position;
            popwindow();
        }
    }

    //弹框
    public void popwindow(){
        // A new popup is created on each call; its confirm callback receives the chosen payment
        // channel as an int.
        payWayPopupWindow = new PayWayPopupWindow(get().getBaseActivity());
        payWayPopupWindow.setConfirmInterface(new PayWayPopupWindow.ConfirmInterface() {
            @Override
            public void confirm(int position1) {
                OrderBean orderBean = new OrderBean();
                // The channel and the product number are sent as strings; the product comes from
                // the index saved in payProduce.
                orderBean.payChannel = position1+"";
                orderBean.productNo = productBeanList.get(currentSelectProduceId).no+"";
                orderBean.source = ANDROID_SOURCE;
                svs_order_order(orderBean);
            }
        });
        // Anchored at the bottom centre of the view with id main in the activity, so that layout
        // must contain it.
        payWayPopupWindow.showAtLocation((View) get().getBaseActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        payWayPopupWindow.setProgressValue(0);
    }

    public void bike_exception_clear() {
        mApi.getReq().bike_exception_clear()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int appCode, String msg) {

                    }

                    @Override
                    public void onNext(String result) {
                        get().allReadSuccess();
                    }
                });
    }

    public void del(String id) {
        mApi.getReq().del_bike_exception(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int appCode, String msg) {

                    }

                    @Override
                    public void onNext(String result) {
                        // After a successful delete the view gets the same allReadSuccess callback
                        // as bike_exception_clear.
                        ToastUtils.showLong(R.string.delete_success);
                        get().allReadSuccess();
                    }
                });
    }

    public void svs_order_order(OrderBean orderBean) {
        mApi.getReq().svs_order_order(orderBean)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<OrderResultBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int appCode, String msg) {

                    }

                    @Override
                    public void onNext(OrderResultBean result) {
                        // A null result does nothing and the screen stays open.
                        if (result!=null){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",PAY_TYPE);
                            bundle.putString("url",result.payUrl);

                            // Finishing after the start removes this screen from the back stack,
                            // so leaving the payment page does not return here.
                            ActivityUtils.startActivity(bundle,
                                    H5Activity.class);
                            get().getBaseActivity().finish();
                        }
                    }
                });
    }

    public void svs_product_list(String payType) {
        mApi.getReq().svs_product_list(payType)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<ProductBean>>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int appCode, String msg) {

                    }

                    @Override
                    public void onNext(List<ProductBean> result) {
                        // A null or empty result keeps the previous list and leaves the view
                        // unchanged, so payProduce stays inert if no products ever arrive.
                        if (result==null||result.size()==0) return;
                        productBeanList = result;
                        get().getProduceSuccess(result);
                    }
                });
    }

}
