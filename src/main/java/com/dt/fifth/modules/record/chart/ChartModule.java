/*
 * Dagger module binding ChartPresenter to the raw BasePresenter type, with one instance per
 * activity scope.
 */
package com.dt.fifth.modules.record.chart;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChartModule {

    /**
     * 绑定 ChartPresenter
     *
     * @param presenter ChartPresenter
     * @return BasePresenter
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter presenter(ChartPresenter presenter);
}
