/*
 * Makes Dagger supply ForgetPwdPresenter wherever a BasePresenter<ForgetPwdView> is requested, one
 * instance per activity scope.
 */
package com.dt.fifth.modules.login.forget;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPwdModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<ForgetPwdView> presenter(ForgetPwdPresenter presenter);
}
