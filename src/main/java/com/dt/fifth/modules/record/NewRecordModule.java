/*
 * Dagger module that hands out NewRecordPresenter wherever BasePresenter<NewRecordView> is needed,
 * keeping one instance within the activity scope.
 */
package com.dt.fifth.modules.record;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewRecordModule {


    /**
     * 绑定 NewRecordPresenter
     *
     * @param presenter NewRecordPresenter
     * @return BasePresenter<NewRecordView>
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter<NewRecordView> presenter(NewRecordPresenter presenter);
}
