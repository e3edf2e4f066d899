/*
 * Builds a MyPresenter with its no-argument constructor and then injects mApi twice, once through
 * BasePresenter's injector and once through MyPresenter's own. Each injection uses its own
 * Provider<AppApiManager>.
 */
package com.dt.fifth.modules.my;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  private final Provider<AppApiManager> mApiProvider2;

  public MyPresenter_Factory(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    this.mApiProvider = mApiProvider;
    this.mApiProvider2 = mApiProvider2;
  }

  @Override
  public MyPresenter get() {
    MyPresenter instance = newInstance();
    // Superclass members are injected before subclass members, and both calls finish before the
    // instance is returned.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    MyPresenter_MembersInjector.injectMApi(instance, mApiProvider2.get());
    return instance;
  }

  public static MyPresenter_Factory create(Provider<AppApiManager> mApiProvider,
      Provider<AppApiManager> mApiProvider2) {
    return new MyPresenter_Factory(mApiProvider, mApiProvider2);
  }

  public static MyPresenter newInstance() {
    return new MyPresenter();
  }
}
