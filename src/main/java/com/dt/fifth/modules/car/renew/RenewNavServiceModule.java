/*
 * Dagger module that binds RenewNavServicePresenter as the activity-scoped
 * BasePresenter<RenewNavServiceView>, so a request for the base type gets this presenter.
 */
package com.dt.fifth.modules.car.renew;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RenewNavServiceModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<RenewNavServiceView> presenter(RenewNavServicePresenter presenter);
}
