/*
 * Dagger factory that creates a fresh MapGooglePresenter on every get() and injects its three
 * dependencies into it.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapGooglePresenter_Factory implements Factory<MapGooglePresenter> {
  /**
   * The two AppApiManager providers feed different injectors: one through BasePresenter's injector
   * and one through MapAllPresenter's.
   */
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mMapApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapGooglePresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mMapApiProvider = mMapApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  @Override
  public MapGooglePresenter get() {
    // The constructor takes no arguments, so every dependency is set afterwards. The base-class
    // API field is set first, then the MapAllPresenter API and listener manager. No instance is
    // reused between calls.
    MapGooglePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    MapAllPresenter_MembersInjector.injectMApi(instance, mMapApiProvider.get());
    MapAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    return instance;
  }

  public static MapGooglePresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mMapApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapGooglePresenter_Factory(mApiProvider, mMapApiProvider, mapListenerManagerProvider);
  }

  /**
   * Returns a presenter with none of its fields injected.
   */
  public static MapGooglePresenter newInstance() {
    return new MapGooglePresenter();
  }
}
