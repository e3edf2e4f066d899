/*
 * Builds a RenewNavServicePresenter for Dagger. The constructor takes no arguments, so get()
 * creates the instance first and then sets its inherited mApi field from the provider through
 * BasePresenter_MembersInjector.
 */
package com.dt.fifth.modules.car.renew;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenewNavServicePresenter_Factory implements Factory<RenewNavServicePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RenewNavServicePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RenewNavServicePresenter get() {
    RenewNavServicePresenter instance = newInstance();
    // Without this step mApi stays unset, and every request method, which starts with
    // mApi.getReq(), would fail.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RenewNavServicePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RenewNavServicePresenter_Factory(mApiProvider);
  }

  public static RenewNavServicePresenter newInstance() {
    return new RenewNavServicePresenter();
  }
}
