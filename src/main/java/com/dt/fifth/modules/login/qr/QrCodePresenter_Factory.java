/*
 * Builds QrCodePresenter instances for injection. get creates a new one with the no-argument
 * constructor and then sets the mApi field it inherits from BasePresenter using the provider.
 * Every instance get returns therefore already has mApi set, and each call returns a new instance.
 */
package com.dt.fifth.modules.login.qr;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public QrCodePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public QrCodePresenter get() {
    QrCodePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static QrCodePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new QrCodePresenter_Factory(mApiProvider);
  }

  public static QrCodePresenter newInstance() {
    return new QrCodePresenter();
  }
}
