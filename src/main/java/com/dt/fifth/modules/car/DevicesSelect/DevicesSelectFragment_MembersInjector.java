/*
 * Dagger injector that sets DevicesSelectFragment's presenter field from a provider. injectMembers
 * fetches one presenter per call and hands it to the static injectPresenter, which generated
 * components can also call directly.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesSelectFragment_MembersInjector implements MembersInjector<DevicesSelectFragment> {
  private final Provider<DevicesSelectPresenter> presenterProvider;

  public DevicesSelectFragment_MembersInjector(Provider<DevicesSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DevicesSelectFragment> create(
      Provider<DevicesSelectPresenter> presenterProvider) {
    return new DevicesSelectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DevicesSelectFragment instance) {
    // Whether repeated calls get the same presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DevicesSelectFragment instance,
      DevicesSelectPresenter presenter) {
    instance.presenter = presenter;
  }
}
