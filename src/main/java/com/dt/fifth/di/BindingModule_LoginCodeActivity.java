/*
 * Makes LoginCodeActivity injectable via dagger-android, using a subcomponent that applies
 * LoginModule, the same module LoginActivity's subcomponent uses. Its factory is stored under
 * LoginCodeActivity in the class-keyed map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.LoginCodeActivity;
import com.dt.fifth.modules.login.LoginModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.class)
public abstract class BindingModule_LoginCodeActivity {
    private BindingModule_LoginCodeActivity() {}

    @Binds
    @IntoMap
    @ClassKey(LoginCodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoginCodeActivitySubcomponent.Factory builder);

    /**
     * Scoped objects from LoginModule are built separately for each subcomponent, so LoginActivity
     * and LoginCodeActivity do not share them.
     */
    @ActivityScoped
    @Subcomponent(modules = LoginModule.class)
    public interface LoginCodeActivitySubcomponent extends AndroidInjector<LoginCodeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginCodeActivity> {}
    }
}
