/*
 * Fills RankingActivity's injected field: injectMembers takes one presenter from the provider and
 * writes it to mPresenter, which createPresenter and request read later.
 */
package com.dt.fifth.modules.record.ranking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingActivity_MembersInjector implements MembersInjector<RankingActivity> {
  private final Provider<RankingPresenter> mPresenterProvider;

  public RankingActivity_MembersInjector(Provider<RankingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RankingActivity> create(
      Provider<RankingPresenter> mPresenterProvider) {
    return new RankingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RankingActivity instance) {
    // Each call asks the provider again, so the instance depends on the provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RankingActivity instance, RankingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
