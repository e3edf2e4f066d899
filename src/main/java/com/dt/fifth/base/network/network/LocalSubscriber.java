/*
 * Base RxJava subscriber that ties an optional loading dialog to the lifetime of a request.
 * onStart shows the dialog, and onComplete and onError dismiss it. When the dialog is cancelable,
 * cancelling it disposes the subscription. Subclasses that override the callbacks need to call
 * super, or the dialog stays open and isOnNext stays false. Helpers check connectivity and look up
 * string resources by name through the application from Utils.
 */
package com.dt.fifth.base.network.network;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dt.fifth.base.common.utils.Utils;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 *
 *     desc  : 本地subscriber，用于处理订阅者
 */
public abstract class LocalSubscriber<T> extends ResourceSubscriber<T> {

    protected Context mContext;
    protected Dialog mLoadingDialog;
    protected boolean mCancelable;
    /**
     * Set by onNext and never cleared, so by completion it shows whether any item arrived.
     */
    protected boolean isOnNext;


    /**
     * Leaves the dialog null and mCancelable false, so nothing is shown.
     */
    public LocalSubscriber() {

    }

    public LocalSubscriber(Context context) {
        this(context, null);
    }

    public LocalSubscriber(Dialog loadingDialog) {
        this(null, loadingDialog);
    }

    public LocalSubscriber(Context context, Dialog loadingDialog) {
        this(context, loadingDialog, true);
    }

    public LocalSubscriber(Context context, Dialog loadingDialog, boolean cancelable) {
        mContext = context;
        mLoadingDialog = loadingDialog;
        mCancelable = cancelable;
        if (mLoadingDialog != null) {
            // Applied at construction so back-key cancelling matches the flag before the dialog
            // first shows.
            mLoadingDialog.setCancelable(cancelable);
        }
    }

    /**
     * next执行
     * @param t       返回结果
     */
    @Override
    public void onNext(T t) {
        isOnNext = true;
    }

    /**
     * 订阅开始
     */
    @Override
    public void onStart() {
        // super.onStart requests an unbounded number of items from upstream; without it, no items
        // would be delivered.
        super.onStart();
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
            if (mCancelable) {
                if (mLoadingDialog != null) {
                    // Cancelling the dialog disposes the subscription, so the request is dropped
                    // and no terminal callback follows.
                    mLoadingDialog.setOnCancelListener(dialog -> {
                        if (!isDisposed()) {
                            dispose();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onComplete() {
        dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoadingDialog();
    }

    /**
     * 隐藏loadding
     */
    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 检查网络是否可用
     *
     * @return true表示可用
     */
    protected boolean isNetworkAvailable() {
        // Defaults to true when no application is available, so the check blocks nothing in that
        // case.
        boolean result = true;
        if (Utils.getApp() != null) {
            ConnectivityManager cm = (ConnectivityManager) Utils.
                    getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, and that counts as
            // unavailable.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isAvailable = networkInfo != null && networkInfo.isAvailable();
            if (!isAvailable) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 反射获取资源 id
     * @param idStr                 id string 资源 id 的字符串形式
     * @return                      资源 id
     */
    protected int getResId(String idStr){
        // Returns 0 when the app package has no string resource with that name.
        return Utils.getApp().getResources().getIdentifier(idStr, "string", Utils.getApp().getPackageName());
    }

}
