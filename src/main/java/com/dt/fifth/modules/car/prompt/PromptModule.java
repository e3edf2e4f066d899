/*
 * Binds PromptPresenter as the BasePresenter<PromptView> for the message screen, with one instance
 * per activity scope.
 */
package com.dt.fifth.modules.car.prompt;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * 消息中心
 */
@Module
public abstract class PromptModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<PromptView> presenter(PromptPresenter presenter);
}
