/*
 * Dagger MembersInjector for MapAllPresenter. Two AppApiManager providers fill two mApi fields:
 * the one declared in BasePresenter, through that class's injector, and the one MapAllPresenter
 * declares itself. A third provider fills mapListenerManager. Each injectMembers call asks every
 * provider for a value.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapAllPresenter_MembersInjector<VIEW extends MapAllView> implements
    MembersInjector<MapAllPresenter<VIEW>> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapAllPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static <VIEW extends MapAllView> MembersInjector<MapAllPresenter<VIEW>> create(
      Provider<AppApiManager> mApiProvider, Provider<AppApiManager> mApiProvider2,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapAllPresenter_MembersInjector<VIEW>(mApiProvider, mApiProvider2, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(MapAllPresenter<VIEW> instance) {
    // The two mApi fields are filled from separate providers, so they hold the same instance only
    // if the providers' scope makes them do so.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, mApiProvider2.get());
    injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }

  // Writes the mApi field declared in MapAllPresenter, which hides the BasePresenter field of the
  // same name.
  public static <VIEW extends MapAllView> void injectMApi(MapAllPresenter<VIEW> instance,
      AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static <VIEW extends MapAllView> void injectMapListenerManager(
      MapAllPresenter<VIEW> instance, OnGoToMapListenerManager mapListenerManager) {
    instance.mapListenerManager = mapListenerManager;
  }
}
