/*
 * Binds SuccessRegisterActivity to its own Dagger subcomponent, configured by
 * SuccessRegisterModule, and enters that subcomponent's factory into the class-keyed map of
 * injector factories. The entry exists only once this module is included in a parent component's
 * modules.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.register.success.SuccessRegisterActivity;
import com.dt.fifth.modules.register.success.SuccessRegisterModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.class)
public abstract class BindingModule_SuccessRegisterActivity {

  private BindingModule_SuccessRegisterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SuccessRegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuccessRegisterActivitySubcomponent.Factory builder);

  @Subcomponent(modules = SuccessRegisterModule.class)
  @ActivityScoped
  public interface SuccessRegisterActivitySubcomponent extends AndroidInjector<SuccessRegisterActivity> {

    /**
     * The factory receives the activity instance in create, so the activity itself becomes
     * available as a binding inside this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuccessRegisterActivity> {}
  }
}
