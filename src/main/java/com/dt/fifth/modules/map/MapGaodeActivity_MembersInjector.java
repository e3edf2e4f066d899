/*
 * Dagger MembersInjector for MapGaodeActivity. injectMembers fills the inherited
 * mapListenerManager through MapActivity_MembersInjector's static method, then the presenter
 * field, each from its own Provider. The presenter set here is the one createPresenter returns,
 * which initView, finishCar and onDestroy all use.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapGaodeActivity_MembersInjector implements MembersInjector<MapGaodeActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  private final Provider<MapGaodePresenter> presenterProvider;

  public MapGaodeActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<MapGaodePresenter> presenterProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapGaodeActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<MapGaodePresenter> presenterProvider) {
    return new MapGaodeActivity_MembersInjector(mapListenerManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapGaodeActivity instance) {
    MapActivity_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Fills only the presenter field; the listener manager is set separately through the base
  // injector.
  public static void injectPresenter(MapGaodeActivity instance, MapGaodePresenter presenter) {
    instance.presenter = presenter;
  }
}
