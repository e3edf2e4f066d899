/*
 * Builds DevicesSelectPresenter instances for the dependency graph. get() runs the empty
 * constructor, then sets the base-class API field from mBaseApiProvider and afterwards the
 * subclass's mApi from mApiProvider. Both providers are asked on every call, and every call yields
 * a new presenter.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesSelectPresenter_Factory implements Factory<DevicesSelectPresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public DevicesSelectPresenter_Factory(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public DevicesSelectPresenter get() {
    // The fields are still null here; only the two inject calls below fill them.
    DevicesSelectPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    DevicesSelectPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static DevicesSelectPresenter_Factory create(
      Provider<AppApiManager> mBaseApiProvider, Provider<AppApiManager> mApiProvider) {
    return new DevicesSelectPresenter_Factory(mBaseApiProvider, mApiProvider);
  }

  public static DevicesSelectPresenter newInstance() {
    return new DevicesSelectPresenter();
  }
}
