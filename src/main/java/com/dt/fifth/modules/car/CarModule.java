/*
 * Supplies CarPresenter wherever a BasePresenter<CarView> is requested, reusing one instance
 * within each activity scope.
 */
package com.dt.fifth.modules.car;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<CarView> presenter(CarPresenter presenter);
}
