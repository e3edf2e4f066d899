/*
 * Binds RegisterPresenter as BasePresenter under ActivityScoped, so that scope supplies one shared
 * presenter instance.
 */
package com.dt.fifth.modules.register;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter presenter(RegisterPresenter mPresenter);
}
