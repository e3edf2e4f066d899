/*
 * Builds SuccessRegisterPresenter with its empty constructor, then sets the mApi on BasePresenter
 * and then the mApi declared in the subclass, each from its own AppApiManager provider.
 */
package com.dt.fifth.modules.register.success;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuccessRegisterPresenter_Factory implements Factory<SuccessRegisterPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  public SuccessRegisterPresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
  }

  @Override
  public SuccessRegisterPresenter get() {
    // Each get() builds a new object; any sharing comes from the activity scope declared in
    // SuccessRegisterModule.
    SuccessRegisterPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    SuccessRegisterPresenter_MembersInjector.injectMApi(instance, mApiProvider2.get());
    return instance;
  }

  public static SuccessRegisterPresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    return new SuccessRegisterPresenter_Factory(mApiProvider, mApiProvider2);
  }

  public static SuccessRegisterPresenter newInstance() {
    return new SuccessRegisterPresenter();
  }
}
