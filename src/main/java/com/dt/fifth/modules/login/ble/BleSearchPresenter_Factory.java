/*
 * Creates a presenter through its no-argument constructor, then sets its inherited mApi field from
 * the provider, so a presenter obtained here is ready for bike_model_list. get builds a new
 * instance on every call.
 */
package com.dt.fifth.modules.login.ble;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleSearchPresenter_Factory implements Factory<BleSearchPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public BleSearchPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BleSearchPresenter get() {
    BleSearchPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static BleSearchPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new BleSearchPresenter_Factory(mApiProvider);
  }

  public static BleSearchPresenter newInstance() {
    return new BleSearchPresenter();
  }
}
