/*
 * Drives a screen that lists bike exception messages and sells a navigation-service product. Each
 * request goes through mApi.getReq(), and its result is handed to the view returned by get() on
 * the Android main thread. svs_product_list stores the server's product list in productBeanList,
 * and payProduce depends on that list. payProduce records which product was picked and opens a
 * pay-way popup. The popup's confirm callback builds an OrderBean from the picked product and the
 * chosen channel, then calls svs_order_order, which opens the returned pay URL in H5Activity and
 * closes this screen. So products must load successfully before any purchase step can do anything.
 */
package com.dt.fifth.modules.car.nav;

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

public class OpenNavServiceingPresenter extends BasePresenter<OpenNavServiceingView> {


    @Inject
    public OpenNavServiceingPresenter() {}

    /**
     * Replaced with a new popup on every popwindow call; only the latest popup is kept here.
     */
    private PayWayPopupWindow payWayPopupWindow;

    /**
     * Sent as the "type" extra to H5Activity together with the pay URL.
     */
    private final int PAY_TYPE = 7;
    /**
     * Written into the source field of every order this presenter builds.
     */
    private final String ANDROID_SOURCE ="10";

    /**
     * Stays null until the first non-empty product response arrives, and an empty response never
     * clears it. payProduce checks its index against this list and the confirm callback reads from
     * it.
     */
    List<ProductBean> productBeanList;

    /**
     * Sends the message id with "1". On success it sets the local item's read to "1" and hides the
     * given indicator view, so the row updates without reloading the list. Error codes are
     * ignored, so on failure both the item and the indicator keep their current state.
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


    public void bike_list(int size,int accountId){
        // The numbers become strings by concatenation, so size 20 and accountId 5 are sent as "20"
        // and "5". bindToLifecycle ties the subscription to the host activity.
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
     * Passing a LoadingDialog to the subscriber shows progress while the request runs. A server
     * error code produces no view callback.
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
     * After a deletion the view's allReadSuccess is reused as the refresh signal, so the view
     * handles delete and clear-all the same way.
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

    /**
     * Only a non-null, non-empty list replaces the cache and reaches getProduceSuccess. An empty
     * result leaves the earlier list in place and tells the view nothing.
     */
    public void svs_product_list(String noStr){
        mApi.getReq().svs_product_list(noStr).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<ProductBean>>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(List<ProductBean> p) {
                        if (p != null && p.size()!=0){
                            productBeanList = p;
                            get().getProduceSuccess(productBeanList);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });


    }

    /**
     * A position in productBeanList, not a product number; it defaults to the first entry.
     */
    private int currentSelectProduceId = 0;

    /**
     * The index must be below the cached list's size. For example, with 3 products, index 3 is
     * ignored and index 1 is stored before the popup opens. Nothing happens if products have not
     * loaded.
     */
    public void payProduce(int index){
        if (productBeanList != null && productBeanList.size() > index){
            currentSelectProduceId=index;
            popwindow();
        }
    }

    /**
     * The confirm callback reads currentSelectProduceId when the user confirms, not when the popup
     * is built. The popup is anchored to the activity's R.id.main view at the bottom centre, and
     * its progress is set to 0 after it is shown.
     */
    public void popwindow() {
        payWayPopupWindow = new PayWayPopupWindow(get().getBaseActivity());
        payWayPopupWindow.setConfirmInterface(new PayWayPopupWindow.ConfirmInterface() {
            @Override
            public void confirm(int id) {
                OrderBean orderBean = new OrderBean();
                // The channel id becomes a string; for example, 2 is sent as "2".
                orderBean.payChannel=""+id;
                // The product number is taken from the cached entry at the stored index and turned
                // into a string.
                orderBean.productNo = productBeanList.get(currentSelectProduceId).no+"";
                orderBean.source = ANDROID_SOURCE;
                svs_order_order(orderBean);
            }
        });
        //显示窗口
        payWayPopupWindow.showAtLocation((View) get().getBaseActivity().findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        payWayPopupWindow.setProgressValue(0);
    }

    /**
     * On a non-null result it starts H5Activity with PAY_TYPE and payUrl, then finishes the
     * current activity so it leaves the back stack. A null result or an error code leaves the
     * screen open and does nothing else.
     */
    public void svs_order_order(OrderBean orderBean){
        mApi.getReq().svs_order_order(orderBean).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<OrderResultBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(OrderResultBean orderResultBean) {
                        if (orderResultBean != null){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", PAY_TYPE);
                            bundle.putString("url", orderResultBean.payUrl);
                            ActivityUtils.startActivity(bundle,  H5Activity.class);

                            get().getBaseActivity().finish();
                        }

                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }
}
