/*
 * Builds MyMedalListPresenter for Dagger. get creates it with the no-argument constructor and only
 * then injects mApi, so the constructor cannot use mApi.
 */
package com.dt.fifth.modules.my.medal;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMedalListPresenter_Factory implements Factory<MyMedalListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public MyMedalListPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MyMedalListPresenter get() {
    MyMedalListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  /**
   * Wraps the provider. Nothing is requested from it until get is called.
   */
  public static MyMedalListPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new MyMedalListPresenter_Factory(mApiProvider);
  }

  public static MyMedalListPresenter newInstance() {
    return new MyMedalListPresenter();
  }
}
