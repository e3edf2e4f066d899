/*
 * Binds HaveTrailPresenter as the activity-scoped BasePresenter for HaveTrailView, so one instance
 * is shared within an activity scope.
 */
package com.dt.fifth.modules.record.details;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HaveTrailModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<HaveTrailView> presenter(HaveTrailPresenter mPresenter);
}
