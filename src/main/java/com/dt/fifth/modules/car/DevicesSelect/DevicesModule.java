/*
 * Dagger module that binds DevicesSelectPresenter as the BasePresenter for DevicesSelectView, one
 * instance per activity scope.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DevicesModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<DevicesSelectView> presenter(DevicesSelectPresenter presenter);

}
