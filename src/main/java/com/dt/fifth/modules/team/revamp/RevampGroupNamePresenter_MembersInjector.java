/*
 * Fills the mApi field of an existing presenter by passing a value from the provider to
 * BasePresenter_MembersInjector on each injectMembers call; unlike the factory, it creates no
 * presenter itself.
 */
package com.dt.fifth.modules.team.revamp;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevampGroupNamePresenter_MembersInjector implements MembersInjector<RevampGroupNamePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RevampGroupNamePresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RevampGroupNamePresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new RevampGroupNamePresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RevampGroupNamePresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
