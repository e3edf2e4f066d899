/*
 * Lets Dagger supply SystemNewsPresenter wherever a BasePresenter<SystemNewsView> is requested,
 * held within the activity scope.
 */
package com.dt.fifth.modules.my.news;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemNewsModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<SystemNewsView> presenter(SystemNewsPresenter presenter);
}
