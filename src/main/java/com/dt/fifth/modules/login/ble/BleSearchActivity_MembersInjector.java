/*
 * Fills the activity's mPresenter field from a presenter provider. injectMembers asks the provider
 * for a value on each call and passes it to injectMPresenter, and callers can also use that static
 * method directly with an existing presenter.
 */
package com.dt.fifth.modules.login.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSearchActivity_MembersInjector implements MembersInjector<BleSearchActivity> {
  private final Provider<BleSearchPresenter> mPresenterProvider;

  public BleSearchActivity_MembersInjector(Provider<BleSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BleSearchActivity> create(
      Provider<BleSearchPresenter> mPresenterProvider) {
    return new BleSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BleSearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BleSearchActivity instance, BleSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
