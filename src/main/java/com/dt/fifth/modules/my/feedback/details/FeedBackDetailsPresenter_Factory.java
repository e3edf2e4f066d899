/*
 * Builds FeedBackDetailsPresenter instances. get constructs one with the no-argument constructor,
 * then sets mApi through BasePresenter_MembersInjector, so mApi is set only after construction.
 */
package com.dt.fifth.modules.my.feedback.details;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackDetailsPresenter_Factory implements Factory<FeedBackDetailsPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackDetailsPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FeedBackDetailsPresenter get() {
    // mApi is not set during construction, so the constructor must not use it.
    FeedBackDetailsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FeedBackDetailsPresenter_Factory create(
      Provider<AppApiManager> mApiProvider) {
    return new FeedBackDetailsPresenter_Factory(mApiProvider);
  }

  public static FeedBackDetailsPresenter newInstance() {
    return new FeedBackDetailsPresenter();
  }
}
