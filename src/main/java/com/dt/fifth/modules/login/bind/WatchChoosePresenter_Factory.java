/*
 * Dagger factory for WatchChoosePresenter. get builds the presenter with its empty constructor,
 * then sets the mApi field it inherits from BasePresenter from the provider.
 */
package com.dt.fifth.modules.login.bind;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchChoosePresenter_Factory implements Factory<WatchChoosePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public WatchChoosePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WatchChoosePresenter get() {
    WatchChoosePresenter instance = newInstance();
    // The presenter declares no field of its own, so this base class injection is the only one.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WatchChoosePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new WatchChoosePresenter_Factory(mApiProvider);
  }

  public static WatchChoosePresenter newInstance() {
    return new WatchChoosePresenter();
  }
}
