/*
 * Makes the injected QrCodePresenter serve wherever a BasePresenter<QrCodeView> is requested, with
 * one instance per activity scope.
 */
package com.dt.fifth.modules.login.qr;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QrCodeModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<QrCodeView> presenter(QrCodePresenter presenter);
}
