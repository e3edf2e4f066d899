/*
 * Creates ResettingPwdPresenter objects: get builds a fresh instance with the no-argument
 * constructor, then sets its mApi from the provider through BasePresenter_MembersInjector.
 */
package com.dt.fifth.modules.login.reseting;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResettingPwdPresenter_Factory implements Factory<ResettingPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ResettingPwdPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ResettingPwdPresenter get() {
    // Each call returns a new presenter and queries mApiProvider again.
    ResettingPwdPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ResettingPwdPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new ResettingPwdPresenter_Factory(mApiProvider);
  }

  public static ResettingPwdPresenter newInstance() {
    return new ResettingPwdPresenter();
  }
}
