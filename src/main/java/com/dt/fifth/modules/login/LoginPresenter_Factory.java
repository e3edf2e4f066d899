/*
 * Dagger factory that builds a LoginPresenter and injects its fields. get creates the instance
 * with the no-argument constructor, then writes an AppApiManager into two separate fields: the one
 * declared in BasePresenter and the one LoginPresenter declares itself.
 */
package com.dt.fifth.modules.login;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AppApiManager> basePresenterApiProvider;

  /**
   * Needed because LoginPresenter's own mApi field hides the base class field of the same name.
   * Each of the two fields must be filled on its own.
   */
  private final Provider<AppApiManager> loginApiProvider;

  public LoginPresenter_Factory(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> loginApiProvider) {
    this.basePresenterApiProvider = basePresenterApiProvider;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    // The base field is set first, then the subclass field. Skipping either step would leave that
    // field null for any code that reads it.
    BasePresenter_MembersInjector.injectMApi(instance, basePresenterApiProvider.get());
    LoginPresenter_MembersInjector.injectMApi(instance, loginApiProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<AppApiManager> basePresenterApiProvider,
      Provider<AppApiManager> loginApiProvider) {
    return new LoginPresenter_Factory(basePresenterApiProvider, loginApiProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
