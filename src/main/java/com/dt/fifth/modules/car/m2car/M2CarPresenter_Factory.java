/*
 * Builds fully injected M2CarPresenter objects. get() creates one with the no-argument constructor
 * and then fills its fields from three providers: first the API field set through the base
 * presenter's injector, then this class's own API field, then the file-utility field. Each get()
 * returns a new object, and nothing is cached here.
 */
package com.dt.fifth.modules.car.m2car;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class M2CarPresenter_Factory implements Factory<M2CarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> secondApiProvider;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public M2CarPresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> secondApiProvider, Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mApiProvider = mApiProvider;
    this.secondApiProvider = secondApiProvider;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  @Override
  public M2CarPresenter get() {
    M2CarPresenter instance = newInstance();
    // Base-class injection runs before the subclass's own, in the same order that
    // M2CarPresenter_MembersInjector uses.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    M2CarPresenter_MembersInjector.injectMApi(instance, secondApiProvider.get());
    M2CarPresenter_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
    return instance;
  }

  public static M2CarPresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> secondApiProvider, Provider<LocalFileUtils> localFileUtilsProvider) {
    return new M2CarPresenter_Factory(mApiProvider, secondApiProvider, localFileUtilsProvider);
  }

  /**
   * Returns a bare presenter with no fields injected, so any caller other than get() must inject
   * it itself.
   */
  public static M2CarPresenter newInstance() {
    return new M2CarPresenter();
  }
}
