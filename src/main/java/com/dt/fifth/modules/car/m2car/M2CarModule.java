/*
 * Tells Dagger that a request for BasePresenter<M2CarView> is met by M2CarPresenter, with one
 * instance shared inside the activity scope.
 */
package com.dt.fifth.modules.car.m2car;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class M2CarModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<M2CarView> presenter(M2CarPresenter m2CarPresenter);
}
