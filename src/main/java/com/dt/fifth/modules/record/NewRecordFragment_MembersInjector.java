/*
 * Dagger member injector for NewRecordFragment: it holds a NewRecordPresenter provider and, in
 * injectMembers, takes one instance from it and writes it into the fragment's package-visible
 * mPresenter field.
 */
package com.dt.fifth.modules.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRecordFragment_MembersInjector implements MembersInjector<NewRecordFragment> {
  private final Provider<NewRecordPresenter> mPresenterProvider;

  public NewRecordFragment_MembersInjector(Provider<NewRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewRecordFragment> create(
      Provider<NewRecordPresenter> mPresenterProvider) {
    return new NewRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewRecordFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewRecordFragment instance,
      NewRecordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
