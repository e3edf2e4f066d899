/*
 * Fills the injected fields of a GoAllPresenter from Dagger providers. Each injectMembers call
 * pulls a fresh value from each provider and writes the base class field first, then this class's
 * own mApi and mapListenerManager fields.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoAllPresenter_MembersInjector<VIEW extends GoAllView> implements MembersInjector<GoAllPresenter<VIEW>> {
  /**
   * Two AppApiManager providers exist because BasePresenter and GoAllPresenter each declare their
   * own mApi field.
   */
  private final Provider<AppApiManager> baseMApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  public GoAllPresenter_MembersInjector(Provider<AppApiManager> baseMApiProvider,
      Provider<AppApiManager> mApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    this.baseMApiProvider = baseMApiProvider;
    this.mApiProvider = mApiProvider;
    this.mapListenerManagerProvider = mapListenerManagerProvider;
  }

  public static <VIEW extends GoAllView> MembersInjector<GoAllPresenter<VIEW>> create(
      Provider<AppApiManager> baseMApiProvider, Provider<AppApiManager> mApiProvider,
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider) {
    return new GoAllPresenter_MembersInjector<VIEW>(baseMApiProvider, mApiProvider, mapListenerManagerProvider);
  }

  @Override
  public void injectMembers(GoAllPresenter<VIEW> instance) {
    // The base presenter's field is set through its own injector, then the subclass fields; both
    // mApi fields get a value.
    BasePresenter_MembersInjector.injectMApi(instance, baseMApiProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMapListenerManager(instance, mapListenerManagerProvider.get());
  }

  /**
   * Static so subclass injectors can set this field without a whole injector instance.
   */
  public static <VIEW extends GoAllView> void injectMApi(GoAllPresenter<VIEW> instance,
      AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static <VIEW extends GoAllView> void injectMapListenerManager(
      GoAllPresenter<VIEW> instance, OnGoToMapListenerManager mapListenerManager) {
    instance.mapListenerManager = mapListenerManager;
  }
}
