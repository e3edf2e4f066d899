/*
 * Dagger injector that sets the WatchChooseActivity presenter field from a provider. It does this
 * for both injectMembers and the static helper used by other injection code.
 */
package com.dt.fifth.modules.login.bind;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchChooseActivity_MembersInjector implements MembersInjector<WatchChooseActivity> {
  private final Provider<WatchChoosePresenter> mPresenterProvider;

  public WatchChooseActivity_MembersInjector(Provider<WatchChoosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WatchChooseActivity> create(
      Provider<WatchChoosePresenter> mPresenterProvider) {
    return new WatchChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WatchChooseActivity instance) {
    // One presenter is fetched from the provider for each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WatchChooseActivity instance,
      WatchChoosePresenter mPresenter) {
    // Writes the package-private field directly, so it must stay in the same package as the
    // activity.
    instance.mPresenter = mPresenter;
  }
}
