/*
 * Binds PayResultPresenter as the BasePresenter<PayResultView> for this screen, in activity scope,
 * so one presenter is shared within an activity's scope.
 */
package com.dt.fifth.modules.car.payresult;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayResultModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<PayResultView> presenter(PayResultPresenter presenter);
}
