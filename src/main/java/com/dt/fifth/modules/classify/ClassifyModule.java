/*
 * Supplies ClassifyPresenter wherever a BasePresenter<ClassifyView> is requested, keeping one
 * instance per ActivityScoped scope.
 */
package com.dt.fifth.modules.classify;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class ClassifyModule {
    @Binds
    @ActivityScoped
    abstract BasePresenter<ClassifyView> presenter(ClassifyPresenter presenter);
}
