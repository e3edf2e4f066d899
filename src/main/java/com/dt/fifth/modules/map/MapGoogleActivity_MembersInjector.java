/*
 * Dagger members injector for MapGoogleActivity: it sets the listener manager field through
 * MapActivity's injector and the presenter field declared in this activity.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapGoogleActivity_MembersInjector implements MembersInjector<MapGoogleActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  private final Provider<MapGooglePresenter> presenterProvider;

  public MapGoogleActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<MapGooglePresenter> presenterProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapGoogleActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<MapGooglePresenter> presenterProvider) {
    return new MapGoogleActivity_MembersInjector(mapListenerManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapGoogleActivity instance) {
    // The inherited field is injected first through MapActivity's injector, and the presenter
    // field is set after it.
    MapActivity_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MapGoogleActivity instance, MapGooglePresenter presenter) {
    // The value is written straight into the field. This compiles only because the field is
    // package-private and this class is in the same package.
    instance.presenter = presenter;
  }
}
