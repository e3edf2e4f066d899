/*
 * Injects the inherited mApi field into an existing PayResultPresenter by delegating to
 * BasePresenter_MembersInjector.
 */
package com.dt.fifth.modules.car.payresult;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayResultPresenter_MembersInjector implements MembersInjector<PayResultPresenter> {
  private final javax.inject.Provider<AppApiManager> mApiProvider;

  public PayResultPresenter_MembersInjector(javax.inject.Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PayResultPresenter> create(javax.inject.Provider<AppApiManager> mApiProvider) {
    return new PayResultPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PayResultPresenter instance) {
    // Takes a value from the provider on every call; the provider decides whether it is shared.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
