/*
 * Fills TeamFragment's presenter field from a provider when Dagger injects the fragment.
 */
package com.dt.fifth.modules.team;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFragment_MembersInjector implements MembersInjector<TeamFragment> {
  private final Provider<TeamPresenter> presenterProvider;

  public TeamFragment_MembersInjector(Provider<TeamPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamFragment> create(
      Provider<TeamPresenter> presenterProvider) {
    return new TeamFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamFragment instance) {
    // Takes a value from the provider on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must stay non-private and in this package.
   */
  public static void injectPresenter(TeamFragment instance, TeamPresenter presenter) {
    instance.presenter = presenter;
  }
}
