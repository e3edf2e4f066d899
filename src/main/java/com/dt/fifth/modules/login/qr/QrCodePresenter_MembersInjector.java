/*
 * Sets the mApi field that QrCodePresenter inherits from BasePresenter on an existing instance. It
 * takes a fresh value from the provider on each injectMembers call, the same step the factory
 * applies after construction.
 */
package com.dt.fifth.modules.login.qr;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodePresenter_MembersInjector implements MembersInjector<QrCodePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public QrCodePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<QrCodePresenter> create(Provider<AppApiManager> mApiProvider) {
    return new QrCodePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(QrCodePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
