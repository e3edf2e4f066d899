/*
 * Fills the activity's mApi field from a provider: injectMembers fetches one AppApiManager from
 * the provider on each call and hands it to the static injectMApi.
 */
package com.dt.fifth.modules.my.feedback.have;

import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveFeedBackActivity_MembersInjector implements
    MembersInjector<HaveFeedBackActivity> {
  private final Provider<AppApiManager> mApiProvider;

  public HaveFeedBackActivity_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<HaveFeedBackActivity> create(
      Provider<AppApiManager> mApiProvider) {
    return new HaveFeedBackActivity_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(HaveFeedBackActivity instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Assigns the public field directly, with no null check on either argument.
   */
  public static void injectMApi(HaveFeedBackActivity instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
