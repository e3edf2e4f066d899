/*
 * Wires SearchTeamActivity into dagger.android through a subcomponent built from SearchTeamModule
 * and a map entry that links the activity class to that subcomponent's factory.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.team.search.SearchTeamActivity;
import com.dt.fifth.modules.team.search.SearchTeamModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_SearchTeamActivity.SearchTeamActivitySubcomponent.class)
public abstract class BindingModule_SearchTeamActivity {

  private BindingModule_SearchTeamActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SearchTeamActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchTeamActivitySubcomponent.Factory builder);

  @Subcomponent(modules = SearchTeamModule.class)
  @ActivityScoped
  public interface SearchTeamActivitySubcomponent extends AndroidInjector<SearchTeamActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchTeamActivity> {}
  }
}
