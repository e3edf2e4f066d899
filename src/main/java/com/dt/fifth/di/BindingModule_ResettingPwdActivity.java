/*
 * Binds ResettingPwdActivity into dagger-android's class-keyed injector map, so injecting it
 * creates a subcomponent that draws its activity-scoped bindings from ResettingPwdModule.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.reseting.ResettingPwdActivity;
import com.dt.fifth.modules.login.reseting.ResettingPwdModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.class)
public abstract class BindingModule_ResettingPwdActivity {
    private BindingModule_ResettingPwdActivity() {}

    /**
     * The map key type and the factory's type argument must both name ResettingPwdActivity,
     * otherwise the lookup would hand the activity to the wrong injector.
     */
    @Binds
    @IntoMap
    @ClassKey(ResettingPwdActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ResettingPwdActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = ResettingPwdModule.class)
    public interface ResettingPwdActivitySubcomponent extends AndroidInjector<ResettingPwdActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResettingPwdActivity> {}
    }
}
