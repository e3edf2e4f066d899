/*
 * Fills QrCodeActivity's injected presenter field. injectMembers takes a QrCodePresenter from the
 * provider and assigns it to mPresenter, which createPresenter then returns. The static
 * injectMPresenter lets a caller set that field directly with an instance it already holds.
 */
package com.dt.fifth.modules.login.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<QrCodePresenter> mPresenterProvider;

  public QrCodeActivity_MembersInjector(Provider<QrCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrCodeActivity> create(
      Provider<QrCodePresenter> mPresenterProvider) {
    return new QrCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QrCodeActivity instance, QrCodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
