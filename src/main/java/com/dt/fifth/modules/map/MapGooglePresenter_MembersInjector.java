/*
 * Dagger members injector that sets the three injected fields on an existing MapGooglePresenter,
 * matching its factory but without constructing the presenter.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapGooglePresenter_MembersInjector implements MembersInjector<MapGooglePresenter> {
  /**
   * mApiProvider fills the field set through BasePresenter's injector, and mMapApiProvider fills
   * the one set through MapAllPresenter's injector.
   */
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mMapApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapGooglePresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mMapApiProvider = mMapApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<MapGooglePresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapGooglePresenter_MembersInjector(mApiProvider, mMapApiProvider, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(MapGooglePresenter instance) {
    // Every call reads the providers again, so injecting the same instance twice replaces the
    // first values.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    MapAllPresenter_MembersInjector.injectMApi(instance, mMapApiProvider.get());
    MapAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }
}
