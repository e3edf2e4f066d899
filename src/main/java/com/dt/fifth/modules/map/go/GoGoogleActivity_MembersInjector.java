/*
 * Dagger members injector for GoGoogleActivity. It first fills mapListenerManager, which is
 * declared on GoAllActivity, and then the activity's own mPresenter. Each injection fetches fresh
 * values from both providers.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoGoogleActivity_MembersInjector implements MembersInjector<GoGoogleActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  private final Provider<GoGooglePresenter> mPresenterProvider;

  public GoGoogleActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<GoGooglePresenter> mPresenterProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoGoogleActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<GoGooglePresenter> mPresenterProvider) {
    return new GoGoogleActivity_MembersInjector(mapListenerManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GoGoogleActivity instance) {
    // Superclass fields go first, in the same base-to-subclass order used by the presenter
    // injectors.
    GoAllActivity_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private and inside this package.
   */
  public static void injectMPresenter(GoGoogleActivity instance, GoGooglePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
