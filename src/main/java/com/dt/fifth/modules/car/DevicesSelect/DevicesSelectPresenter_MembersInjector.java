/*
 * Fills the API fields of an already constructed DevicesSelectPresenter in the same order the
 * factory uses: base class first, then the subclass. Both providers are asked afresh on each
 * injectMembers call.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesSelectPresenter_MembersInjector implements MembersInjector<DevicesSelectPresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public DevicesSelectPresenter_MembersInjector(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<DevicesSelectPresenter> create(
      Provider<AppApiManager> mBaseApiProvider, Provider<AppApiManager> mApiProvider) {
    return new DevicesSelectPresenter_MembersInjector(mBaseApiProvider, mApiProvider);
  }

  @Override
  public void injectMembers(DevicesSelectPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * This direct write works only because mApi is package-visible and this class sits in the same
   * package; a null argument is stored as is.
   */
  public static void injectMApi(DevicesSelectPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
