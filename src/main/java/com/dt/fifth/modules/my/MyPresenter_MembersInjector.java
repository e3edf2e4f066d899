/*
 * Fills a MyPresenter's injected fields from two AppApiManager providers, in order. The first
 * value goes to the base presenter's injector. The second is then assigned to instance.mApi
 * through this class's own injectMApi. Each injectMembers call fetches a value from both
 * providers.
 */
package com.dt.fifth.modules.my;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPresenter_MembersInjector implements MembersInjector<MyPresenter> {
  private final Provider<AppApiManager> mBaseApiProvider;

  private final Provider<AppApiManager> mApiProvider;

  public MyPresenter_MembersInjector(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    this.mBaseApiProvider = mBaseApiProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MyPresenter> create(Provider<AppApiManager> mBaseApiProvider,
      Provider<AppApiManager> mApiProvider) {
    return new MyPresenter_MembersInjector(mBaseApiProvider, mApiProvider);
  }

  @Override
  public void injectMembers(MyPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mBaseApiProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Static, so callers can set the field without an injector instance. The plain assignment means
   * mApi cannot be private.
   */
  public static void injectMApi(MyPresenter instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
