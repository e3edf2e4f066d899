/*
 * Subscriber for remote calls that turns every error into a single onErrorCode(code, msg) callback
 * after the loading dialog is dismissed. When the device has no network, it shows a toast and
 * reports code 1002 with an empty message. Otherwise ExceptionEngine maps the throwable to a code
 * and message. Subclasses override onErrorCode to react.
 */
package com.dt.fifth.base.network.network;

import android.app.Dialog;
import android.content.Context;

import com.dt.fifth.base.common.utils.ToastUtils;

public abstract class RemoteSubscriber<T> extends LocalSubscriber<T> {

    private boolean isCallBack;

    public RemoteSubscriber() {
    }

    /**
     * 构造方法
     * @param isCallBack            isCallBack
     */
    public RemoteSubscriber(boolean isCallBack) {
        this.isCallBack = isCallBack;
    }

    public RemoteSubscriber(Context context) {
        super(context, null);
    }

    public RemoteSubscriber(Dialog dialog) {
        super(null, dialog);
    }

    /**
     * 构造方法
     * @param dialog                加载dailog
     * @param isCallBack            isCallBack
     */
    public RemoteSubscriber(Dialog dialog, boolean isCallBack) {
        super(null, dialog);
        this.isCallBack = isCallBack;
    }

    public RemoteSubscriber(Context context, Dialog dialog) {
        this(context, dialog, true);
    }

    /**
     * 构造方法
     * @param context               activity上线文环境
     * @param dialog                加载dialog
     * @param cancelable            加载dialog是否可取消
     */
    public RemoteSubscriber(Context context, Dialog dialog, boolean cancelable) {
        super(context, dialog, cancelable);
    }

    /**
     * 订阅完成
     */
    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Calls super first, so the dialog is dismissed before the toast or any handling in a
        // subclass.
        super.onError(e);
        e.printStackTrace();
        if (!isNetworkAvailable()){
            // The text comes from a string resource looked up by name in the app package.
            ToastUtils.showLong(getResId("network_not"));
            // 1002 is the same code ExceptionEngine uses for a network error, so both paths report
            // it alike.
            onErrorCode(1002, "");
        } else {
            ApiException ex = ExceptionEngine.handleException(e);
            onErrorCode(ex.getCode(), ex.getMessage());
        }
    }

    protected void onErrorCode(int code, String msg) {
    }


}
