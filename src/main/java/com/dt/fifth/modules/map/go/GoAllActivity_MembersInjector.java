/*
 * Fills GoAllActivity's package-visible mapListenerManager field: create wraps a provider, and
 * each injectMembers call asks that provider for an instance and hands it to
 * injectMapListenerManager, which assigns it straight to the field.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoAllActivity_MembersInjector implements MembersInjector<GoAllActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoAllActivity_MembersInjector(Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static MembersInjector<GoAllActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoAllActivity_MembersInjector(mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(GoAllActivity instance) {
    injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }

  public static void injectMapListenerManager(GoAllActivity instance,
      OnGoToMapListenerManager mapListenerManager) {
    instance.mapListenerManager = mapListenerManager;
  }
}
