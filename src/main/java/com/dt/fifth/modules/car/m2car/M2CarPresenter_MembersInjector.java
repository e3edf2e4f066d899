/*
 * Fills the injectable fields of an already created M2CarPresenter from three providers.
 * injectMembers draws one value from each provider per call and writes them through static
 * setters. M2CarPresenter_Factory also calls these setters, so both paths set the same fields in
 * the same order.
 */
package com.dt.fifth.modules.car.m2car;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M2CarPresenter_MembersInjector implements MembersInjector<M2CarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> secondApiProvider;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public M2CarPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> secondApiProvider, Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mApiProvider = mApiProvider;
    this.secondApiProvider = secondApiProvider;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<M2CarPresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> secondApiProvider, Provider<LocalFileUtils> localFileUtilsProvider) {
    return new M2CarPresenter_MembersInjector(mApiProvider, secondApiProvider, localFileUtilsProvider);
  }

  @Override
  public void injectMembers(M2CarPresenter instance) {
    // The API field is set first through the base presenter's injector, then through
    // M2CarPresenter's own injectMApi. Each draws from a separate provider, so they may receive
    // different AppApiManager objects.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, secondApiProvider.get());
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  /**
   * Writes mApi as seen from the M2CarPresenter type, so that field must be visible from this
   * package.
   */
  public static void injectMApi(M2CarPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }

  /**
   * Stores the file utility on the presenter by direct field assignment, with no check on the
   * value passed in.
   */
  public static void injectLocalFileUtils(M2CarPresenter instance,
      LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
