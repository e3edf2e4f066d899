/*
 * Produces PayResultPresenter instances for Dagger. Each get() builds a new presenter, then sets
 * its inherited mApi field before returning it.
 */
package com.dt.fifth.modules.car.payresult;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public PayResultPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public PayResultPresenter get() {
    PayResultPresenter instance = newInstance();
    // Must run before any request method, because each of them uses mApi.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static PayResultPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new PayResultPresenter_Factory(mApiProvider);
  }

  public static PayResultPresenter newInstance() {
    return new PayResultPresenter();
  }
}
