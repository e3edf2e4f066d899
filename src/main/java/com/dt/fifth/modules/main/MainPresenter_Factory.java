/*
 * Dagger factory: get() builds a new MainPresenter with the no-argument constructor, then sets its
 * mApi from the provider through the base presenter's injector. Each call returns a separate
 * instance.
 */
package com.dt.fifth.modules.main;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MainPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MainPresenter_Factory(mApiProvider);
  }

  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}
