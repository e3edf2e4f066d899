/*
 * Gives ResettingPwdActivity its presenter: injectMembers takes one instance from the provider on
 * each call and assigns it straight into the activity's package-visible mPresenter field.
 */
package com.dt.fifth.modules.login.reseting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResettingPwdActivity_MembersInjector implements MembersInjector<ResettingPwdActivity> {
  private final Provider<ResettingPwdPresenter> mPresenterProvider;

  public ResettingPwdActivity_MembersInjector(Provider<ResettingPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResettingPwdActivity> create(
      Provider<ResettingPwdPresenter> mPresenterProvider) {
    return new ResettingPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResettingPwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static form of the same assignment, usable without a provider or injector instance.
   */
  public static void injectMPresenter(ResettingPwdActivity instance,
      ResettingPwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
