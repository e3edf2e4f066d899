/*
 * Sets an existing AboutPresenter's inherited mApi field from the provider. AboutPresenter
 * declares no injectable fields of its own, so all the work is delegated to the base presenter's
 * injector.
 */
package com.dt.fifth.modules.my.about;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public AboutPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<AboutPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new AboutPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
