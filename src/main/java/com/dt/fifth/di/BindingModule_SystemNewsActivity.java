/*
 * Supplies dagger.android with the injector for SystemNewsActivity. The map entry keyed by
 * SystemNewsActivity.class resolves to the factory of a subcomponent that installs
 * SystemNewsModule.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.my.news.SystemNewsActivity;
import com.dt.fifth.modules.my.news.SystemNewsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.class)
public abstract class BindingModule_SystemNewsActivity {

  /**
   * This class cannot be instantiated, since Dagger uses it only as a holder of binding
   * declarations.
   */
  private BindingModule_SystemNewsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SystemNewsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SystemNewsActivitySubcomponent.Factory builder);

  @Subcomponent(modules = SystemNewsModule.class)
  @ActivityScoped
  public interface SystemNewsActivitySubcomponent extends AndroidInjector<SystemNewsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SystemNewsActivity> {}
  }
}
