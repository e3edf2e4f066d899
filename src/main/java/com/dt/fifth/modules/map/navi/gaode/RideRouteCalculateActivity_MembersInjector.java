/*
 * Sets the presenter field of RideRouteCalculateActivity from a Provider. injectMembers fetches
 * one instance per call and passes it to the static injectPresenter, which writes the
 * package-private field directly. create is a factory that wraps the constructor.
 */
package com.dt.fifth.modules.map.navi.gaode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideRouteCalculateActivity_MembersInjector implements MembersInjector<RideRouteCalculateActivity> {
  private final Provider<RideRouteCalculatePresenter> presenterProvider;

  public RideRouteCalculateActivity_MembersInjector(
      Provider<RideRouteCalculatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RideRouteCalculateActivity> create(
      Provider<RideRouteCalculatePresenter> presenterProvider) {
    return new RideRouteCalculateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RideRouteCalculateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RideRouteCalculateActivity instance,
      RideRouteCalculatePresenter presenter) {
    instance.presenter = presenter;
  }
}
