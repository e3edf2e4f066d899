/*
 * Sets up LoginActivity's injector with dagger-android: a subcomponent using LoginModule, which
 * LoginCodeActivity's subcomponent also uses. The subcomponent's factory sits in the class-keyed
 * injector map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.login.LoginModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class BindingModule_LoginActivity {
    private BindingModule_LoginActivity() {}

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoginActivitySubcomponent.Factory builder);

    /**
     * Each LoginActivity injection gets a new subcomponent, so activity-scoped objects are not
     * carried over between activity instances.
     */
    @ActivityScoped
    @Subcomponent(modules = LoginModule.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {}
    }
}
