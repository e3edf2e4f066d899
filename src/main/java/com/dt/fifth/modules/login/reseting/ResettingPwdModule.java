package com.dt.fifth.modules.login.reseting;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * Maps BasePresenter<ResettingPwdView> to ResettingPwdPresenter, with one instance per activity
 * scope.
 */
@Module
public abstract class ResettingPwdModule {

    /**
     * 将 {@link ResettingPwdPresenter} 绑定为该页面使用的 Presenter。
     *
     * @param presenter the instance of this presenter for Activity
     * @return Presenter
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter<ResettingPwdView> presenter(ResettingPwdPresenter presenter);

}
