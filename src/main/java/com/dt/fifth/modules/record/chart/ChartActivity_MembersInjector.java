/*
 * Injects ChartPresenter into ChartActivity by writing its package-visible mPresenter field
 * directly, with one provider call per injectMembers. Injection must happen before createPresenter
 * returns that field.
 */
package com.dt.fifth.modules.record.chart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartActivity_MembersInjector implements MembersInjector<ChartActivity> {
  private final Provider<ChartPresenter> mPresenterProvider;

  public ChartActivity_MembersInjector(Provider<ChartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChartActivity> create(
      Provider<ChartPresenter> mPresenterProvider) {
    return new ChartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChartActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChartActivity instance, ChartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
