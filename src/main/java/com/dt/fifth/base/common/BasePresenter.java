/*
 * A presenter base that holds its view weakly and receives an injected API manager. BaseFragment
 * calls attachView in onViewCreated and registers the presenter as a lifecycle observer, and
 * onDestroy then drops the reference, after which get() returns null.
 */
package com.dt.fifth.base.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.ble.SendDataUtils;
import com.dt.fifth.network.AppApiManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Inject;

public abstract class BasePresenter<VIEW extends BaseView> implements DefaultLifecycleObserver {
    @Inject
    public AppApiManager mApi;

    private WeakReference<VIEW> mViewReference;

    /**
     * 关联view
     */
    public void attachView(VIEW view) {
        // requireNonNull throws NullPointerException for a null view.
        mViewReference = new WeakReference<>(Objects.requireNonNull(view));
    }

    protected VIEW get() {
        // Returns null before attachView, after onDestroy, or once the view has been garbage
        // collected, so callers must check the result.
        return mViewReference == null ? null : mViewReference.get();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mViewReference != null) {
            mViewReference.clear();
        }
        mViewReference = null;
    }

    public void send_CMD_BLE_32_6(int number) {
        // Builds the payload with SendDataUtils, wraps it through CmdUtils.cmdSum, and writes the
        // resulting bytes through the shared BleApiClient instance.
        byte[] CMD_FIND = CmdUtils.cmdSum((byte) 50, SendDataUtils.CMD_BLE_32(6, number));
        BleApiClient.getInstance().write(CMD_FIND);
    }
}
