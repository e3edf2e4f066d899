/*
 * Binds SuccessRegisterPresenter as the BasePresenter<SuccessRegisterView>, and the activity scope
 * makes injections within one scope share the same instance.
 */
package com.dt.fifth.modules.register.success;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SuccessRegisterModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<SuccessRegisterView> presenter(SuccessRegisterPresenter presenter);
}
