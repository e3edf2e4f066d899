/*
 * Fills the activity's presenter field for Dagger. injectMembers asks the provider for a presenter
 * on each call and passes it to injectMPresenter.
 */
package com.dt.fifth.modules.my.medal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMedalListActivity_MembersInjector implements MembersInjector<MyMedalListActivity> {
  private final Provider<MyMedalListPresenter> mPresenterProvider;

  public MyMedalListActivity_MembersInjector(Provider<MyMedalListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMedalListActivity> create(
      Provider<MyMedalListPresenter> mPresenterProvider) {
    return new MyMedalListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMedalListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This assigns the field directly, so mPresenter in the activity must not be private.
   */
  public static void injectMPresenter(MyMedalListActivity instance,
      MyMedalListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
