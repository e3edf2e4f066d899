/*
 * Sets the presenter field on a FeedBackDetailsActivity. injectMembers asks the provider for a
 * presenter on each call and writes it straight into the activity's package-visible mPresenter
 * field.
 */
package com.dt.fifth.modules.my.feedback.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackDetailsActivity_MembersInjector implements MembersInjector<FeedBackDetailsActivity> {
  private final Provider<FeedBackDetailsPresenter> mPresenterProvider;

  public FeedBackDetailsActivity_MembersInjector(Provider<FeedBackDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackDetailsActivity> create(
      Provider<FeedBackDetailsPresenter> mPresenterProvider) {
    return new FeedBackDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FeedBackDetailsActivity instance,
      FeedBackDetailsPresenter mPresenter) {
    // Plain field assignment, which is why mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
