/*
 * Fills SystemNewsActivity's presenter field for Dagger, asking the provider for a presenter on
 * each injectMembers call.
 */
package com.dt.fifth.modules.my.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNewsActivity_MembersInjector implements MembersInjector<SystemNewsActivity> {
  private final Provider<SystemNewsPresenter> mPresenterProvider;

  public SystemNewsActivity_MembersInjector(Provider<SystemNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemNewsActivity> create(
      Provider<SystemNewsPresenter> mPresenterProvider) {
    return new SystemNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemNewsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This assigns the field directly, so mPresenter must stay non-private.
   */
  public static void injectMPresenter(SystemNewsActivity instance, SystemNewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
