/*
 * Fills the injected fields of an already constructed CarPresenter: mApi through BasePresenter,
 * mApi through CarPresenter, and localFileUtils.
 */
package com.dt.fifth.modules.car;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarPresenter_MembersInjector implements MembersInjector<CarPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CarPresenter_MembersInjector(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2, Provider<LocalFileUtils> localFileUtilsProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<CarPresenter> create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2, Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CarPresenter_MembersInjector(mApiProvider, mApiProvider2, localFileUtilsProvider);
  }

  /**
   * Runs the same three steps, in the same order, as CarPresenter_Factory.get, base-class field
   * first; if the fields change, both must change together.
   */
  @Override
  public void injectMembers(CarPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    injectMApi(instance, mApiProvider2.get());
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  /**
   * Writes mApi through the CarPresenter type, whereas BasePresenter_MembersInjector writes it
   * through BasePresenter. The static setters let a caller set one field without any providers.
   */
  public static void injectMApi(CarPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }

  public static void injectLocalFileUtils(CarPresenter instance,
      LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
