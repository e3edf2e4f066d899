/*
 * Fills the inherited mApi of an existing FeedBackPresenter through BasePresenter_MembersInjector.
 * FeedBackPresenter declares no fields of its own.
 */
package com.dt.fifth.modules.my.feedback;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedBackPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new FeedBackPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {
    // The provider is asked once per injectMembers call.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
