/*
 * Binds RevisePwdPresenter as the BasePresenter<RevisePwdView>, with one instance kept per
 * activity scope.
 */
package com.dt.fifth.modules.my.pwd;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RevisePwdModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<RevisePwdView> presenter(RevisePwdPresenter presenter);
}
