/*
 * Registers TeamInfoActivity with dagger.android by pairing the activity class with the factory of
 * a subcomponent that draws its bindings from TeamInfoModule and the parent component.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.team.teaminfo.TeamInfoActivity;
import com.dt.fifth.modules.team.teaminfo.TeamInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_TeamInfoActivity.TeamInfoActivitySubcomponent.class)
public abstract class BindingModule_TeamInfoActivity {

  private BindingModule_TeamInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TeamInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TeamInfoActivitySubcomponent.Factory builder);

  /**
   * Because it extends AndroidInjector, this subcomponent's only job is injecting members into a
   * TeamInfoActivity. Its scope annotation must differ from the scopes of its ancestor components.
   */
  @Subcomponent(modules = TeamInfoModule.class)
  @ActivityScoped
  public interface TeamInfoActivitySubcomponent extends AndroidInjector<TeamInfoActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TeamInfoActivity> {}
  }
}
