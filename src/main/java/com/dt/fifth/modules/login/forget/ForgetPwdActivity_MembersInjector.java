/*
 * Sets ForgetPwdActivity's mPresenter field from a Dagger Provider. injectMembers asks the
 * provider for a presenter on every call, and the static injectMPresenter assigns a given one
 * directly, which is why the field cannot be private.
 */
package com.dt.fifth.modules.login.forget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPwdActivity instance, ForgetPwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
