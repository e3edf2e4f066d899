/*
 * Creates RecordListPresenter instances. get() builds a presenter with the no-argument constructor
 * and then sets its mApi from the provider through BasePresenter_MembersInjector; newInstance
 * alone returns a presenter with mApi still unset.
 */
package com.dt.fifth.modules.record.list;

import com.dt.fifth.base.common.BasePresenter_MembersInjector;
import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordListPresenter_Factory implements Factory<RecordListPresenter> {
  private final Provider<AppApiManager> mApiProvider;

  public RecordListPresenter_Factory(Provider<AppApiManager> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public RecordListPresenter get() {
    RecordListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static RecordListPresenter_Factory create(Provider<AppApiManager> mApiProvider) {
    return new RecordListPresenter_Factory(mApiProvider);
  }

  public static RecordListPresenter newInstance() {
    return new RecordListPresenter();
  }
}
