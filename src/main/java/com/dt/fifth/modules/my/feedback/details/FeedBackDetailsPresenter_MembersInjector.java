/*
 * Sets the inherited mApi field on an existing FeedBackDetailsPresenter, using a fresh value from
 * the provider on each injectMembers call.
 */
package com.dt.fifth.modules.my.feedback.details;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackDetailsPresenter_MembersInjector implements MembersInjector<FeedBackDetailsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackDetailsPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedBackDetailsPresenter> create(
      Provider<AppApiManager> mApiProvider) {
    return new FeedBackDetailsPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedBackDetailsPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
