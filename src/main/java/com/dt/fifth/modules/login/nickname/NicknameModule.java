/*
 * Dagger module that binds NicknamePresenter as the activity-scoped BasePresenter<NicknameView>.
 */
package com.dt.fifth.modules.login.nickname;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class NicknameModule {

    @Binds
    @ActivityScoped
    abstract BasePresenter<NicknameView> presenter(NicknamePresenter presenter);
}
