/*
 * Fills the inherited API manager field of an existing RideRouteCalculatePresenter. injectMembers
 * reads the stored provider anew on every call and delegates the assignment to
 * BasePresenter_MembersInjector, the same step the factory performs after construction; create
 * only wraps the provider.
 */
package com.dt.fifth.modules.map.navi.gaode;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RideRouteCalculatePresenter_MembersInjector implements MembersInjector<RideRouteCalculatePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RideRouteCalculatePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RideRouteCalculatePresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new RideRouteCalculatePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RideRouteCalculatePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
