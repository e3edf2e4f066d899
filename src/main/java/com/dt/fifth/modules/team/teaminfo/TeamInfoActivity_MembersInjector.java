/*
 * Sets TeamInfoActivity.mPresenter from a provider: injectMembers takes a value from the provider
 * on each call, and injectMPresenter writes the package-private field directly, which is why that
 * field cannot be private.
 */
package com.dt.fifth.modules.team.teaminfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInfoActivity_MembersInjector implements MembersInjector<TeamInfoActivity> {
  private final Provider<TeamInfoPresenter> mPresenterProvider;

  public TeamInfoActivity_MembersInjector(Provider<TeamInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamInfoActivity> create(
      Provider<TeamInfoPresenter> mPresenterProvider) {
    return new TeamInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TeamInfoActivity instance, TeamInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
