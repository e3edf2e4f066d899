/*
 * Fills the mApi field of an existing ResettingPwdPresenter from the provider, delegating the
 * assignment to BasePresenter_MembersInjector; it never constructs presenters itself.
 */
package com.dt.fifth.modules.login.reseting;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResettingPwdPresenter_MembersInjector implements MembersInjector<ResettingPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ResettingPwdPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ResettingPwdPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new ResettingPwdPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ResettingPwdPresenter instance) {
    // The provider is queried on every injectMembers call, not once at construction.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
