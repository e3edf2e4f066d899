/*
 * Implements Dagger's MembersInjector for MapActivity. It holds one Provider for the listener
 * manager, and each injectMembers call takes a value from it and writes it into the activity's
 * package-private mapListenerManager field.
 */
package com.dt.fifth.modules.map;

import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public MapActivity_MembersInjector(Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new MapActivity_MembersInjector(mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }

  // Static, so the MapGaodeActivity injector can fill this inherited field without an instance of
  // this class.
  public static void injectMapListenerManager(MapActivity instance,
      OnGoToMapListenerManager mapListenerManager) {
    instance.mapListenerManager = mapListenerManager;
  }
}
