/*
 * Binds BleSearchPresenter as the activity-scoped BasePresenter for BleSearchView.
 */
package com.dt.fifth.modules.login.ble;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BleSearchModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<BleSearchView> presenter(BleSearchPresenter presenter);

}
