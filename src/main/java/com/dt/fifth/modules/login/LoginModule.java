/*
 * Makes LoginPresenter the BasePresenter<LoginView> that Dagger provides, marked @ActivityScoped.
 */
package com.dt.fifth.modules.login;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<LoginView> presenter(LoginPresenter presenter);

}
