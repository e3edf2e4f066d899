/*
 * Builds SystemNewsPresenter for Dagger. get creates it with the no-argument constructor and only
 * then injects mApi, so the constructor cannot use mApi.
 */
package com.dt.fifth.modules.my.news;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNewsPresenter_Factory implements Factory<SystemNewsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public SystemNewsPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SystemNewsPresenter get() {
    SystemNewsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  /**
   * Wraps the provider. Nothing is requested from it until get is called.
   */
  public static SystemNewsPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new SystemNewsPresenter_Factory(mApiProvider);
  }

  public static SystemNewsPresenter newInstance() {
    return new SystemNewsPresenter();
  }
}
