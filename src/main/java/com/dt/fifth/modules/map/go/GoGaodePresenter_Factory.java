/*
 * Dagger factory that builds a GoGaodePresenter through its no-argument constructor and then fills
 * its injected fields. Each get() call asks every provider again, so whether instances are shared
 * depends on how the providers are scoped.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoGaodePresenter_Factory implements Factory<GoGaodePresenter> {
  /**
   * Supplies the mApi field declared on the base presenter.
   */
  private final Provider<AppApiManager> apiProvider;

  /**
   * Supplies a separate mApi field declared on GoAllPresenter, filled after the base field.
   */
  private final Provider<AppApiManager> goApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoGaodePresenter_Factory(Provider<AppApiManager> apiProvider,
      Provider<AppApiManager> goApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.apiProvider = apiProvider;
    this.goApiProvider = goApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  @Override
  public GoGaodePresenter get() {
    // Fields are injected after construction, so the constructor must not rely on mApi or
    // mapListenerManager.
    GoGaodePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    GoAllPresenter_MembersInjector.injectMApi(instance, goApiProvider.get());
    GoAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    return instance;
  }

  public static GoGaodePresenter_Factory create(Provider<AppApiManager> apiProvider,
      Provider<AppApiManager> goApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoGaodePresenter_Factory(apiProvider, goApiProvider, mapListenerManagerProvider);
  }

  /**
   * Returns a presenter with no fields injected; only get() performs injection.
   */
  public static GoGaodePresenter newInstance() {
    return new GoGaodePresenter();
  }
}
