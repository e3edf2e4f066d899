/*
 * Dagger injector that fills NicknameActivity's presenter field, calling the provider's get() on
 * each injectMembers call.
 */
package com.dt.fifth.modules.login.nickname;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknameActivity_MembersInjector implements MembersInjector<NicknameActivity> {
  private final Provider<NicknamePresenter> mPresenterProvider;

  public NicknameActivity_MembersInjector(Provider<NicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NicknameActivity> create(
      Provider<NicknamePresenter> mPresenterProvider) {
    return new NicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NicknameActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so mPresenter in the activity cannot be made
   * private without breaking this injector.
   */
  public static void injectMPresenter(NicknameActivity instance, NicknamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
