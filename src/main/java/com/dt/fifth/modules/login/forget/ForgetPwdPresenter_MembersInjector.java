/*
 * Injects mApi into an existing ForgetPwdPresenter, taking a new value from the provider on each
 * call and assigning it through BasePresenter_MembersInjector, the same step
 * ForgetPwdPresenter_Factory performs after construction.
 */
package com.dt.fifth.modules.login.forget;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdPresenter_MembersInjector
    implements MembersInjector<ForgetPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ForgetPwdPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ForgetPwdPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new ForgetPwdPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
