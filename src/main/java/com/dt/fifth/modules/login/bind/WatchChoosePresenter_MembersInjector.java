/*
 * Dagger injector for an existing WatchChoosePresenter. Like the factory, it only fills the mApi
 * field inherited from BasePresenter.
 */
package com.dt.fifth.modules.login.bind;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchChoosePresenter_MembersInjector implements MembersInjector<WatchChoosePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public WatchChoosePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<WatchChoosePresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new WatchChoosePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WatchChoosePresenter instance) {
    // A new value is taken from the provider on every call.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
