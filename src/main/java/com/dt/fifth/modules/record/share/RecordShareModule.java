/*
 * Dagger module binding RecordSharePresenter as the activity-scoped
 * BasePresenter<RecordShareView>.
 */
package com.dt.fifth.modules.record.share;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class RecordShareModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<RecordShareView> presenter(RecordSharePresenter presenter);
}
