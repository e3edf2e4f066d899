/*
 * Dagger injector for TeamCreateingActivity: injectMembers pulls a TeamCreateingPresenter from the
 * provider and writes it into the activity's package-visible presenter field, which
 * createPresenter then returns.
 */
package com.dt.fifth.modules.team.createing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamCreateingActivity_MembersInjector
    implements MembersInjector<TeamCreateingActivity> {
  private final Provider<TeamCreateingPresenter> presenterProvider;

  public TeamCreateingActivity_MembersInjector(
      Provider<TeamCreateingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamCreateingActivity> create(
      Provider<TeamCreateingPresenter> presenterProvider) {
    return new TeamCreateingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamCreateingActivity instance) {
    // The field must be set before createPresenter is used, or createPresenter returns null.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TeamCreateingActivity instance,
      TeamCreateingPresenter presenter) {
    instance.presenter = presenter;
  }
}
