/*
 * Sets LoginCodeActivity's presenter field from a Provider of LoginPresenter, calling the provider
 * once per injectMembers call.
 */
package com.dt.fifth.modules.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCodeActivity_MembersInjector implements MembersInjector<LoginCodeActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginCodeActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginCodeActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginCodeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, so the activity's presenter cannot be private;
   * create and the constructor only store the provider.
   */
  public static void injectPresenter(LoginCodeActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
