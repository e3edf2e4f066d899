/*
 * Sets both mApi fields on a SuccessRegisterPresenter that already exists, the base class first
 * and then the subclass, reading each provider again on every injectMembers call.
 */
package com.dt.fifth.modules.register.success;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SuccessRegisterPresenter_MembersInjector implements MembersInjector<SuccessRegisterPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  public SuccessRegisterPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
  }

  public static MembersInjector<SuccessRegisterPresenter> create(
      Provider<AppApiManager> mApiProvider, Provider<AppApiManager> mApiProvider2) {
    return new SuccessRegisterPresenter_MembersInjector(mApiProvider, mApiProvider2);
  }

  @Override
  public void injectMembers(SuccessRegisterPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, mApiProvider2.get());
  }

  /**
   * Static entry point that the factory also calls; it relies on package access to mApi.
   */
  public static void injectMApi(SuccessRegisterPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
