/*
 * Gives a RecordListActivity its presenter. injectMembers takes one presenter from the provider on
 * each call, and injectMPresenter writes it straight into the package-visible mPresenter field,
 * which createPresenter later returns.
 */
package com.dt.fifth.modules.record.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordListActivity_MembersInjector implements MembersInjector<RecordListActivity> {
  private final Provider<RecordListPresenter> mPresenterProvider;

  public RecordListActivity_MembersInjector(Provider<RecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordListActivity> create(
      Provider<RecordListPresenter> mPresenterProvider) {
    return new RecordListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RecordListActivity instance,
      RecordListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
