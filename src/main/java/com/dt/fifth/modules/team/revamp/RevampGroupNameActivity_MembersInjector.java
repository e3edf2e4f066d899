/*
 * Sets the activity's presenter field from a provider. Each injectMembers call asks the provider
 * for an instance and passes it to injectPresenter, which writes the field directly, so that field
 * must not be private.
 */
package com.dt.fifth.modules.team.revamp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevampGroupNameActivity_MembersInjector implements MembersInjector<RevampGroupNameActivity> {
  private final Provider<RevampGroupNamePresenter> presenterProvider;

  public RevampGroupNameActivity_MembersInjector(
      Provider<RevampGroupNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RevampGroupNameActivity> create(
      Provider<RevampGroupNamePresenter> presenterProvider) {
    return new RevampGroupNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RevampGroupNameActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RevampGroupNameActivity instance,
      RevampGroupNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
