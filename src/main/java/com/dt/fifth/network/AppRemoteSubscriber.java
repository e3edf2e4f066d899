/*
 * Shared error handling for app network subscribers: the constructors only pass options through to
 * RemoteSubscriber, and onErrorCode handles server error codes before passing the rest to the
 * onAppErrorCode hook. Codes 3001 and 3002 clear the stored login, show a toast, return to
 * MainActivity and broadcast a LoginEvent.
 */
package com.dt.fifth.network;

import android.app.Dialog;
import android.content.Context;

import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.utils.Utils;
import com.dt.fifth.base.network.network.RemoteSubscriber;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

public abstract class AppRemoteSubscriber<T> extends RemoteSubscriber<T> {
    public AppRemoteSubscriber() {
    }

    public AppRemoteSubscriber(boolean showError) {
        super(showError);
    }

    public AppRemoteSubscriber(Context context) {
        super(context);
    }

    public AppRemoteSubscriber(Dialog progressDialog) {
        super(progressDialog);
    }

    public AppRemoteSubscriber(Dialog progressDialog, boolean showError) {
        super(progressDialog, showError);
    }

    public AppRemoteSubscriber(Context context, Dialog progressDialog) {
        super(context, progressDialog);
    }

    public AppRemoteSubscriber(Context context, Dialog progressDialog, boolean showError) {
        super(context, progressDialog, showError);
    }

    @Override
    protected void onErrorCode(int code, String msg) {
        //登入状态失效
        if (code == 3002 || code == 3001) {
            // The stored user entries are removed before navigating, so screens shown afterwards
            // find no user; the bike list key is reset to 0 rather than deleted.
            Hawk.delete("ACTION_KEY_LOGIN_USER");
            Hawk.delete("ACTION_KEY_USER_DATA");
            Hawk.put("ACTION_KEY_BIKE_LIST", 0);
            ToastUtils.showLong(R.string.error_27);
            ActivityUtils.finishToActivity(MainActivity.class, false);
            LoginEvent event = new LoginEvent();
            event.isChangeFragment = true;
            RxBus.send(event);
            // Returning here means subclasses never receive 3001 or 3002 in onAppErrorCode.
            return;
        }
        // For example, code 4005 looks up a string resource named error_4005; a result of 0 skips
        // the toast, but onAppErrorCode still runs.
        int errorResId = getResId("error_" + code);
        if (errorResId != 0) {
            ToastUtils.showLong(Utils.getApp().getString(errorResId));
        }
        onAppErrorCode(code, msg);
    }

    protected void onAppErrorCode(int code, String msg) {

    }
}
