/*
 * Dagger module that binds HelpPresenter as the BasePresenter for HelpView, one instance per
 * activity scope.
 */
package com.dt.fifth.modules.car.help;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HelpModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<HelpView> presenter(HelpPresenter presenter);
}
