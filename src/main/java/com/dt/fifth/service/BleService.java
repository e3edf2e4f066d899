/*
 * Bound Android service that forwards byte writes to the BleApiClient singleton and can run a
 * one-second timer that hands a location's coordinates to a caller's consumer. Clients reach the
 * instance through MyBinder.getService after binding, and onBind returns a new MyBinder each time.
 * The running timer is kept in mapDisposable; starting a new timer first stops the old one, and
 * onDestroy stops it as well.
 */
package com.dt.fifth.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.modules.map.go.MyLatLng;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @description: 蓝牙与app service 连接
 */
public class BleService extends Service {
    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    @Override
    public void onDestroy() {
        stopMapDisposable();
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        public BleService getService(){
            return BleService.this;
        }
    }


    /**
     * Delegates straight to BleApiClient's singleton; this method adds no buffering or checks of
     * its own.
     */
    public void write(byte[] values) {
        BleApiClient.getInstance().write(values);
    }

    private Disposable mapDisposable;
    /**
     * 每秒回调一次给定位置
     */
    public void startGetLocation(@androidx.annotation.NonNull Location location, Consumer<? super MyLatLng> consumer) {
        // Cancels any running timer first so two subscriptions never feed consumers at the same
        // time.
        stopMapDisposable();
        // The Location object is captured once, so each tick re-reads that same object and its
        // values change only if the caller mutates it. Ticks are dropped under backpressure, and
        // the consumer runs on an IO thread.
        mapDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .map(aLong -> new MyLatLng(location.getLatitude(), location.getLongitude()))
                .observeOn(Schedulers.io())
                .doOnNext(consumer).subscribe();
    }

    public void stopMapDisposable(){
        // The null check lets this be called when no timer was started; clearing the field
        // afterwards makes repeated calls harmless.
        if (mapDisposable != null && !mapDisposable.isDisposed()) {
            mapDisposable.dispose();
            mapDisposable = null;
        }
    }

}
