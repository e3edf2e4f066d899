/*
 * Builds a BleSetPresenter and fills in its inherited API manager field. get creates a new
 * instance on every call and injects an AppApiManager from the provider. Any reuse of one
 * presenter therefore comes from the scope on the binding, not from this factory.
 */
package com.dt.fifth.modules.car.set;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleSetPresenter_Factory implements Factory<BleSetPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public BleSetPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BleSetPresenter get() {
    // The no-argument constructor leaves mApi unset. The next line must run before any presenter
    // method that uses the API.
    BleSetPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static BleSetPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new BleSetPresenter_Factory(mApiProvider);
  }

  public static BleSetPresenter newInstance() {
    return new BleSetPresenter();
  }
}
