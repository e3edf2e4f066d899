/*
 * Fills the injectable fields of an already built LoginPresenter. It sets both the base class mApi
 * and the mApi field LoginPresenter declares, each from its own provider, in the same order as
 * LoginPresenter_Factory.
 */
package com.dt.fifth.modules.login;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<AppApiManager> basePresenterApiProvider;

  private final Provider<AppApiManager> loginApiProvider;

  public LoginPresenter_MembersInjector(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> loginApiProvider) {
    this.basePresenterApiProvider = basePresenterApiProvider;
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<AppApiManager> basePresenterApiProvider, Provider<AppApiManager> loginApiProvider) {
    return new LoginPresenter_MembersInjector(basePresenterApiProvider, loginApiProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each provider is queried once per injection, and its result goes only to the field of the
    // matching class.
    BasePresenter_MembersInjector.injectMApi(instance, basePresenterApiProvider.get());
    injectMApi(instance, loginApiProvider.get());
  }

  /**
   * This writes LoginPresenter's own field, not the hidden base class field; for that field,
   * BasePresenter_MembersInjector.injectMApi is called above.
   */
  public static void injectMApi(LoginPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
