/*
 * Sets CarActivity's presenter field; each injectMembers call takes a fresh value from the
 * provider, so whether the instance is shared depends on how that provider is scoped.
 */
package com.dt.fifth.modules.car;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarActivity_MembersInjector implements MembersInjector<CarActivity> {
  private final Provider<CarPresenter> presenterProvider;

  public CarActivity_MembersInjector(Provider<CarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarActivity> create(Provider<CarPresenter> presenterProvider) {
    return new CarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider.
   */
  public static void injectPresenter(CarActivity instance, CarPresenter presenter) {
    instance.presenter = presenter;
  }
}
