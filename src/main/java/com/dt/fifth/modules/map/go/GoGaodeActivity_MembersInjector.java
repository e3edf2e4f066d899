/*
 * Fills a GoGaodeActivity's injected fields from Dagger providers: first the map listener manager
 * declared in GoAllActivity, through that class's injector, then this activity's own presenter.
 * The presenter must be set before the base activity asks createPresenter for it, or a null would
 * be returned.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoGaodeActivity_MembersInjector implements MembersInjector<GoGaodeActivity> {
  private final Provider<OnGoToMapListenerManager> mapListenerManagerProvider;

  private final Provider<GoGaodePresenter> mPresenterProvider;

  public GoGaodeActivity_MembersInjector(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<GoGaodePresenter> mPresenterProvider) {
    this.mapListenerManagerProvider = mapListenerManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoGaodeActivity> create(
      Provider<OnGoToMapListenerManager> mapListenerManagerProvider,
      Provider<GoGaodePresenter> mPresenterProvider) {
    return new GoGaodeActivity_MembersInjector(mapListenerManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GoGaodeActivity instance) {
    // The inherited field is set through the parent's static injector, so the parent's injection
    // logic is reused.
    GoAllActivity_MembersInjector.injectMapListenerManager(instance, mapListenerManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so other injectors can set the presenter directly; it simply assigns the field.
   */
  public static void injectMPresenter(GoGaodeActivity instance, GoGaodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
