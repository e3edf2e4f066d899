/*
 * Dagger factory that builds a new MapGaodePresenter on each get() and fills its injected fields
 * from three providers.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapGaodePresenter_Factory implements Factory<MapGaodePresenter> {
  /**
   * Two separate AppApiManager providers are kept, one for the mApi field set through
   * BasePresenter's injector and one for the field set through MapAllPresenter's injector.
   */
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mMapApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapGaodePresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mMapApiProvider = mMapApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  @Override
  public MapGaodePresenter get() {
    // Fields are set after construction: the base-class field first, then the MapAllPresenter
    // fields. Nothing is cached, so each call returns a fresh presenter.
    MapGaodePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    MapAllPresenter_MembersInjector.injectMApi(instance, mMapApiProvider.get());
    MapAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    return instance;
  }

  public static MapGaodePresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapGaodePresenter_Factory(mApiProvider, mMapApiProvider, mapListenerManagerProvider);
  }

  /**
   * Constructs the presenter without injecting anything, so callers must set its fields
   * themselves.
   */
  public static MapGaodePresenter newInstance() {
    return new MapGaodePresenter();
  }
}
