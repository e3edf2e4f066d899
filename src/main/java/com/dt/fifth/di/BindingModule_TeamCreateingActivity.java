/*
 * Gives TeamCreateingActivity its Dagger injector: an activity-scoped subcomponent using
 * TeamCreateingModule, whose factory this module enters into the injector map under the activity's
 * class.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.team.createing.TeamCreateingActivity;
import com.dt.fifth.modules.team.createing.TeamCreateingModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_TeamCreateingActivity.TeamCreateingActivitySubcomponent.class)
public abstract class BindingModule_TeamCreateingActivity {

  private BindingModule_TeamCreateingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TeamCreateingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TeamCreateingActivitySubcomponent.Factory builder);

  /**
   * Each injection creates a fresh subcomponent through the factory, so scoped objects from
   * TeamCreateingModule live as long as that one activity instance and are not shared across
   * activities.
   */
  @Subcomponent(modules = TeamCreateingModule.class)
  @ActivityScoped
  public interface TeamCreateingActivitySubcomponent extends AndroidInjector<TeamCreateingActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TeamCreateingActivity> {}
  }
}
