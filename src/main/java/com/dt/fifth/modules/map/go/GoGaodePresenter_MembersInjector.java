/*
 * Dagger members injector that fills the injected fields of a GoGaodePresenter that already
 * exists, using the same three providers and the same order as the factory. Superclass fields are
 * written first: the base presenter's mApi, then GoAllPresenter's own mApi, then its
 * mapListenerManager. Every injectMembers call fetches fresh values from the providers.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoGaodePresenter_MembersInjector implements MembersInjector<GoGaodePresenter> {
  private final Provider<AppApiManager> apiProvider;

  private final Provider<AppApiManager> goApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoGaodePresenter_MembersInjector(Provider<AppApiManager> apiProvider,
      Provider<AppApiManager> goApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.apiProvider = apiProvider;
    this.goApiProvider = goApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<GoGaodePresenter> create(Provider<AppApiManager> apiProvider,
      Provider<AppApiManager> goApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoGaodePresenter_MembersInjector(apiProvider, goApiProvider, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(GoGaodePresenter instance) {
    // Each call replaces any values already in these fields, so injecting twice overwrites the
    // first set.
    BasePresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    GoAllPresenter_MembersInjector.injectMApi(instance, goApiProvider.get());
    GoAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }
}
