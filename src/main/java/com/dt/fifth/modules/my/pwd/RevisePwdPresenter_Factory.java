/*
 * Creates a presenter with its no-arg constructor and then sets mApi from the provider. Each get()
 * makes a new instance and asks the provider again, while newInstance alone leaves mApi unset.
 */
package com.dt.fifth.modules.my.pwd;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevisePwdPresenter_Factory implements Factory<RevisePwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RevisePwdPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RevisePwdPresenter get() {
    RevisePwdPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RevisePwdPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RevisePwdPresenter_Factory(mApiProvider);
  }

  public static RevisePwdPresenter newInstance() {
    return new RevisePwdPresenter();
  }
}
