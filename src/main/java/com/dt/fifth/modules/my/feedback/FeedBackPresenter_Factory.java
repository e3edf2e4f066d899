/*
 * Builds a FeedBackPresenter. newInstance runs the empty constructor, and get then fills the
 * inherited BasePresenter mApi from the single provider before returning it.
 */
package com.dt.fifth.modules.my.feedback;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public FeedBackPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FeedBackPresenter get() {
    FeedBackPresenter instance = newInstance();
    // feedback_list needs mApi, so the field is set before the instance is handed out.
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static FeedBackPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new FeedBackPresenter_Factory(mApiProvider);
  }

  /**
   * Returns a presenter whose mApi is still null.
   */
  public static FeedBackPresenter newInstance() {
    return new FeedBackPresenter();
  }
}
