/*
 * Builds RegisterPresenter with its no-argument constructor, then sets two mApi fields, the one
 * declared on BasePresenter and the one declared on RegisterPresenter, each from its own
 * AppApiManager provider.
 */
package com.dt.fifth.modules.register;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  // Supplies the field declared on BasePresenter.
  private final Provider<AppApiManager> mApiProvider;

  // Supplies RegisterPresenter's own mApi, which hides the field of the same name in
  // BasePresenter.
  private final Provider<AppApiManager> mApiProvider2;

  public RegisterPresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
  }

  @Override
  public RegisterPresenter get() {
    // Construction comes first, then the base-class field, then the subclass field; each call
    // returns a new instance.
    RegisterPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    RegisterPresenter_MembersInjector.injectMApi(instance, mApiProvider2.get());
    return instance;
  }

  public static RegisterPresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    return new RegisterPresenter_Factory(mApiProvider, mApiProvider2);
  }

  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }
}
