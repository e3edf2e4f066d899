/*
 * Fills RegisterActivity's two @Inject fields. injectMembers takes one instance from each
 * provider, presenter first, and assigns it straight to the field. That direct assignment is why
 * those fields are package-visible rather than private.
 */
package com.dt.fifth.modules.register;

import com.dt.fifth.base.common.utils.LocalFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public RegisterActivity_MembersInjector(
      Provider<RegisterPresenter> mPresenterProvider,
      Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPresenterProvider,
      Provider<LocalFileUtils> localFileUtilsProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider, localFileUtilsProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Each call asks the provider again; whether the same presenter comes back depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectMPresenter(
      RegisterActivity instance, RegisterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectLocalFileUtils(
      RegisterActivity instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
