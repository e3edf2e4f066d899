/*
 * Registers how Dagger builds the injector for RevisePwdActivity: a subcomponent wired to
 * RevisePwdModule, whose factory is added to the map of injector factories keyed by activity
 * class, which dagger.android dispatches through.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.pwd.RevisePwdActivity;
import com.dt.fifth.modules.my.pwd.RevisePwdModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.class)
public abstract class BindingModule_RevisePwdActivity {

  /**
   * Private constructor, because Dagger reads only the annotations and the abstract binding, so no
   * instance is ever needed.
   */
  private BindingModule_RevisePwdActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RevisePwdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RevisePwdActivitySubcomponent.Factory builder);

  @Subcomponent(modules = RevisePwdModule.class)
  @ActivityScoped
  public interface RevisePwdActivitySubcomponent extends AndroidInjector<RevisePwdActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RevisePwdActivity> {}
  }
}
