/*
 * Sets the injected field of a BasePresenter. Each injectMembers call takes an AppApiManager from
 * the provider and assigns it to the public mApi field; whether calls share one instance depends
 * on that provider's binding.
 */
package com.dt.fifth.base.common;

import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<VIEW extends BaseView> implements MembersInjector<BasePresenter<VIEW>> {
  private final Provider<AppApiManager> mApiProvider;

  public BasePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static <VIEW extends BaseView> MembersInjector<BasePresenter<VIEW>> create(Provider<AppApiManager> mApiProvider) {
    return new BasePresenter_MembersInjector<VIEW>(mApiProvider);
  }

  @Override
  public void injectMembers(BasePresenter<VIEW> instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static <VIEW extends BaseView> void injectMApi(BasePresenter<VIEW> instance,
      AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
