/*
 * Sets both mApi fields on a RegisterPresenter that already exists, the base class first and then
 * the subclass, each from its own provider and read anew on every injectMembers call.
 */
package com.dt.fifth.modules.register;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  public RegisterPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    return new RegisterPresenter_MembersInjector(mApiProvider, mApiProvider2);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, mApiProvider2.get());
  }

  /**
   * Static so the factory can set the subclass field without creating an injector; it needs
   * package access to mApi.
   */
  public static void injectMApi(RegisterPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
