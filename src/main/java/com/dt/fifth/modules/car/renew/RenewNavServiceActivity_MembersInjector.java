/*
 * Sets the activity's mPresenter field for Dagger. injectMembers takes a value from the provider
 * on each call and passes it to the static injectMPresenter, which can also be called directly
 * with a ready presenter.
 */
package com.dt.fifth.modules.car.renew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenewNavServiceActivity_MembersInjector implements MembersInjector<RenewNavServiceActivity> {
  private final Provider<RenewNavServicePresenter> mPresenterProvider;

  public RenewNavServiceActivity_MembersInjector(
      Provider<RenewNavServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RenewNavServiceActivity> create(
      Provider<RenewNavServicePresenter> mPresenterProvider) {
    return new RenewNavServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RenewNavServiceActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RenewNavServiceActivity instance,
      RenewNavServicePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
