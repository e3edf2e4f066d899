/*
 * Creates a presenter with its no-argument constructor, then sets its mApi field through
 * BasePresenter_MembersInjector from the provider. Each get therefore returns a new instance with
 * the API filled in.
 */
package com.dt.fifth.modules.team.revamp;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevampGroupNamePresenter_Factory implements Factory<RevampGroupNamePresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RevampGroupNamePresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RevampGroupNamePresenter get() {
    RevampGroupNamePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RevampGroupNamePresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RevampGroupNamePresenter_Factory(mApiProvider);
  }

  /**
   * Does no field injection; mApi stays unset until injectMApi is called.
   */
  public static RevampGroupNamePresenter newInstance() {
    return new RevampGroupNamePresenter();
  }
}
