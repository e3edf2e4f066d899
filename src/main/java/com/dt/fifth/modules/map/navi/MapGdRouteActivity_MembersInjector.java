/*
 * Dagger MembersInjector that fills MapGdRouteActivity's package-visible mPresenter field from a
 * CarPresenter provider. Each injectMembers call asks the provider again, so whether the instance
 * is shared depends on the provider's binding.
 */
package com.dt.fifth.modules.map.navi;

import com.dt.fifth.modules.car.CarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapGdRouteActivity_MembersInjector implements MembersInjector<MapGdRouteActivity> {
  private final Provider<CarPresenter> mPresenterProvider;

  public MapGdRouteActivity_MembersInjector(Provider<CarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapGdRouteActivity> create(
      Provider<CarPresenter> mPresenterProvider) {
    return new MapGdRouteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapGdRouteActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MapGdRouteActivity instance, CarPresenter mPresenter) {
    // This is a direct field write, which is why mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
