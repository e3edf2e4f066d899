/*
 * Dagger members injector for RecordShareActivity. injectMembers takes a presenter from the
 * provider and assigns it to the activity's package-visible mPresenter field, which
 * createPresenter later returns.
 */
package com.dt.fifth.modules.record.share;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordShareActivity_MembersInjector implements MembersInjector<RecordShareActivity> {
  private final Provider<RecordSharePresenter> mPresenterProvider;

  public RecordShareActivity_MembersInjector(Provider<RecordSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordShareActivity> create(
      Provider<RecordSharePresenter> mPresenterProvider) {
    return new RecordShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordShareActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RecordShareActivity instance,
      RecordSharePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
