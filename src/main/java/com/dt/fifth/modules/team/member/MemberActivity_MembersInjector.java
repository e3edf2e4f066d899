/*
 * Lets Dagger fill MemberActivity's presenter field. injectMembers asks the stored provider for a
 * MemberPresenter at injection time. It then assigns that presenter directly to mPresenter, a
 * direct assignment that needs the field to be non-private and in the same package.
 */
package com.dt.fifth.modules.team.member;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberActivity_MembersInjector implements MembersInjector<MemberActivity> {
  private final Provider<MemberPresenter> mPresenterProvider;

  public MemberActivity_MembersInjector(Provider<MemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberActivity> create(Provider<MemberPresenter> mPresenterProvider) {
    return new MemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MemberActivity instance, MemberPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
