/*
 * Sets the AppApiManager on an existing RecordListPresenter through BasePresenter_MembersInjector,
 * taking a value from the provider on each injectMembers call.
 */
package com.dt.fifth.modules.record.list;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordListPresenter_MembersInjector implements MembersInjector<RecordListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordListPresenter_MembersInjector(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RecordListPresenter> create(Provider<AppApiManager> mApiProvider) {
    return new RecordListPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(RecordListPresenter instance) {
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
  }
}
