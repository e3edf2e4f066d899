/*
 * Binds MemberPresenter as the BasePresenter<MemberView>, with one instance per activity scope.
 */
package com.dt.fifth.modules.team.member;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class MemberModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<MemberView> presenter(MemberPresenter memberPresenter);
}
