package com.dt.fifth.modules.map.go;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoGooglePresenter on each get() and fills its injected fields.
 */
public final class GoGooglePresenter_Factory implements Factory<GoGooglePresenter> {
  private final Provider<AppApiManager> apiProvider;

  private final Provider<AppApiManager> goApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoGooglePresenter_Factory(Provider<AppApiManager> apiProvider,
      Provider<AppApiManager> goApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.apiProvider = apiProvider;
    this.goApiProvider = goApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  @Override
  public GoGooglePresenter get() {
    GoGooglePresenter instance = newInstance();
    // Base field first, then the GoAllPresenter fields; the two AppApiManager values come from
    // separate providers and may differ.
    BasePresenter_MembersInjector.injectMApi(instance, apiProvider.get());
    GoAllPresenter_MembersInjector.injectMApi(instance, goApiProvider.get());
    GoAllPresenter_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    return instance;
  }

  public static GoGooglePresenter_Factory create(Provider<AppApiManager> apiProvider,
      Provider<AppApiManager> goApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoGooglePresenter_Factory(apiProvider, goApiProvider, mapListenerManagerProvider);
  }

  /**
   * Plain construction with no fields injected; callers must inject members themselves.
   */
  public static GoGooglePresenter newInstance() {
    return new GoGooglePresenter();
  }
}
