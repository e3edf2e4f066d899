/*
 * Fills the activity's presenter field from a provider. injectMembers asks the provider for a
 * value on every call, and injectPresenter writes the package-private field directly.
 */
package com.dt.fifth.modules.team.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTeamActivity_MembersInjector implements MembersInjector<SearchTeamActivity> {
  private final Provider<SearchTeamPresenter> presenterProvider;

  public SearchTeamActivity_MembersInjector(Provider<SearchTeamPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchTeamActivity> create(
      Provider<SearchTeamPresenter> presenterProvider) {
    return new SearchTeamActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchTeamActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchTeamActivity instance, SearchTeamPresenter presenter) {
    instance.presenter = presenter;
  }
}
