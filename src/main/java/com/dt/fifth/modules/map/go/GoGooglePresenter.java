/*
 * Presenter that works without its own location client: a one-second ticker drives the timing and
 * data refresh instead. Setup in start() runs once, and each tick counts and sends only while
 * get().isStop() is true. startLocation and addOverlay have empty bodies, so base-class calls to
 * them do nothing here.
 */
package com.dt.fifth.modules.map.go;

import androidx.lifecycle.LifecycleOwner;

import com.dt.fifth.base.common.utils.Utils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.service.cactus.Cactus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GoGooglePresenter extends GoAllPresenter<GoAllView> {
    private boolean isFirst;
    /**
     * Holds the one-second tick subscription.
     */
    private Disposable mapDisposable;

    @Inject
    public GoGooglePresenter() {
    }

    @Override
    public void start() {
        super.start();
        if (!isFirst) {
            isFirst = true;
            location();
            addOverlay();
            startMapDisposable();
        }
        startCactus();
    }

    public void startMapDisposable() {
        // Disposes any earlier ticker so that only one subscription drives startGetLocation.
        stopMapDisposable();
        mapDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> startGetLocation())
                .subscribe();

    }

    public void stopMapDisposable() {
        if (null != mapDisposable && !mapDisposable.isDisposed()) {
            mapDisposable.dispose();
            mapDisposable = null;
        }
    }


    @Override
    protected void startLocation() {
    }

    private void startGetLocation() {
        // Same gate as the AMap presenter: while isStop() is false the tick only turns off
        // continued BLE sending and leaves startTime alone.
        if (!get().isStop()) {
            BleApiClient.getInstance().setContinueSend(false);
            return;
        }
        startTime += 1;
        send_CMD_BLE_60();
        setData();
    }

    @Override
    public void finish() {
        stopLocation();
    }

    @Override
    public void addOverlay() {
    }

    private void stopLocation() {
        Cactus.getInstance().unregister(Utils.getApp());
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Unregisters Cactus and stops the ticker before the base class tears down, so no tick
        // reaches a presenter that is being destroyed.
        stopLocation();
        stopMapDisposable();
        super.onDestroy(owner);
    }


}
