/*
 * Sets FeedBackActivity.mPresenter from a Provider. create wraps the provider, and injectMembers
 * takes one FeedBackPresenter from it and passes it to injectMPresenter, which writes the field
 * directly.
 */
package com.dt.fifth.modules.my.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // The provider is asked once per call, so each activity gets the instance returned at that
    // moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FeedBackActivity instance, FeedBackPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
