/*
 * Sets mApi on a presenter that already exists, taking the value from the provider on each
 * injectMembers call and assigning it through the base presenter's injector.
 */
package com.dt.fifth.modules.my.pwd;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisePwdPresenter_MembersInjector implements MembersInjector<RevisePwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RevisePwdPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RevisePwdPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RevisePwdPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RevisePwdPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
