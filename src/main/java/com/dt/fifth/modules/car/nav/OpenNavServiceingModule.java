/*
 * Binds BasePresenter<OpenNavServiceingView> to OpenNavServiceingPresenter, so one presenter
 * instance is shared within the activity scope wherever that base type is requested.
 */
package com.dt.fifth.modules.car.nav;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OpenNavServiceingModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<OpenNavServiceingView> presenter(OpenNavServiceingPresenter openNavServiceingPresenter);
}
