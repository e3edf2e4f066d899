/*
 * Binds RecordListPresenter as the activity-scoped BasePresenter<RecordListView>, giving one
 * presenter per scoped component.
 */
package com.dt.fifth.modules.record.list;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecordListModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<RecordListView> presenter(RecordListPresenter mPresenter);
}
