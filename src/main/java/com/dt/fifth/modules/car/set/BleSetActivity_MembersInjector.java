/*
 * Hands a BleSetActivity its presenter. A presenter is taken from the supplied provider and
 * assigned to the activity's mPresenter field, which must be non-private for the direct assignment
 * in injectMPresenter.
 */
package com.dt.fifth.modules.car.set;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleSetActivity_MembersInjector implements MembersInjector<BleSetActivity> {
  private final Provider<BleSetPresenter> mPresenterProvider;

  public BleSetActivity_MembersInjector(Provider<BleSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BleSetActivity> create(
      Provider<BleSetPresenter> mPresenterProvider) {
    return new BleSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BleSetActivity instance) {
    // A new provider call happens on every injection, so whether the same presenter is reused
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BleSetActivity instance, BleSetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
