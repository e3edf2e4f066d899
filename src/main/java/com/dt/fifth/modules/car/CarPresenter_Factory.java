/*
 * Builds a CarPresenter with its no-argument constructor, then fills its injected fields from
 * three providers.
 */
package com.dt.fifth.modules.car;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarPresenter_Factory implements Factory<CarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  /**
   * Both providers have the same type: the first feeds mApi as set through BasePresenter, the
   * second mApi as set through CarPresenter.
   */
  private final Provider<AppApiManager> mApiProvider2;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CarPresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2, Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  /**
   * The fields are set after construction, so the constructor cannot use them. The base-class
   * field is filled before the subclass fields, and each call returns a new presenter.
   */
  @Override
  public CarPresenter get() {
    CarPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    CarPresenter_MembersInjector.injectMApi(instance, mApiProvider2.get());
    CarPresenter_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
    return instance;
  }

  public static CarPresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2, Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CarPresenter_Factory(mApiProvider, mApiProvider2, localFileUtilsProvider);
  }

  public static CarPresenter newInstance() {
    return new CarPresenter();
  }
}
