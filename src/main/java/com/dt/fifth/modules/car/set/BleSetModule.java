/*
 * Supplies BleSetPresenter wherever a BasePresenter<BleSetView> is requested, one instance per
 * activity scope.
 */
package com.dt.fifth.modules.car.set;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BleSetModule {
  @ActivityScoped
  @Binds
  abstract BasePresenter<BleSetView> presenter(BleSetPresenter presenter);
}
