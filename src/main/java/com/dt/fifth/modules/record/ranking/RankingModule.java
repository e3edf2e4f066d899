/*
 * Binds RankingPresenter as this screen's BasePresenter<RankingView>, scoped to the activity.
 */
package com.dt.fifth.modules.record.ranking;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RankingModule {

  @Binds
  @ActivityScoped
  abstract BasePresenter<RankingView> presenter(RankingPresenter presenter);
}
