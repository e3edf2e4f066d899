/*
 * Sets the presenter field of HaveTrailActivity on an existing instance, taking one value from the
 * provider per injectMembers call; the static injectMPresenter writes the field directly, so it
 * also works with a presenter obtained elsewhere.
 */
package com.dt.fifth.modules.record.details;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HaveTrailActivity_MembersInjector implements MembersInjector<HaveTrailActivity> {
  private final Provider<HaveTrailPresenter> mPresenterProvider;

  public HaveTrailActivity_MembersInjector(Provider<HaveTrailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HaveTrailActivity> create(
      Provider<HaveTrailPresenter> mPresenterProvider) {
    return new HaveTrailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HaveTrailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HaveTrailActivity instance,
      HaveTrailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
