/*
 * Builds ForgetPwdPresenter for Dagger: get creates a fresh instance and then injects mApi into it
 * from the provider. newInstance alone returns a presenter whose mApi is still unset, so that
 * injection has to follow before use.
 */
package com.dt.fifth.modules.login.forget;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public ForgetPwdPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    ForgetPwdPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static ForgetPwdPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new ForgetPwdPresenter_Factory(mApiProvider);
  }

  public static ForgetPwdPresenter newInstance() {
    return new ForgetPwdPresenter();
  }
}
