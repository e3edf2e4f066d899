/*
 * Fills the activity's package-visible mPresenter field. injectMembers takes one presenter from
 * the provider on each call, and the static injectMPresenter assigns a presenter the caller
 * already has.
 */
package com.dt.fifth.modules.my.pwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisePwdActivity_MembersInjector implements MembersInjector<RevisePwdActivity> {
  private final Provider<RevisePwdPresenter> mPresenterProvider;

  public RevisePwdActivity_MembersInjector(Provider<RevisePwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RevisePwdActivity> create(
      Provider<RevisePwdPresenter> mPresenterProvider) {
    return new RevisePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RevisePwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RevisePwdActivity instance, RevisePwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
