/*
 * Builds RideRouteCalculatePresenter instances for Dagger. get() calls the no-argument constructor
 * and then sets the inherited API manager field through BasePresenter_MembersInjector, taking a
 * fresh value from the stored provider on each call. create wraps a provider in a factory, and
 * newInstance returns a presenter with no field injected.
 */
package com.dt.fifth.modules.map.navi.gaode;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RideRouteCalculatePresenter_Factory implements Factory<RideRouteCalculatePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RideRouteCalculatePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RideRouteCalculatePresenter get() {
    RideRouteCalculatePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RideRouteCalculatePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RideRouteCalculatePresenter_Factory(mApiProvider);
  }

  public static RideRouteCalculatePresenter newInstance() {
    return new RideRouteCalculatePresenter();
  }
}
