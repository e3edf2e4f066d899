/*
 * Gives ForgetPwdActivity its dagger-android injector. ForgetPwdModule backs the subcomponent, and
 * the subcomponent's factory is keyed by the activity class in the multibound map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.forget.ForgetPwdActivity;
import com.dt.fifth.modules.login.forget.ForgetPwdModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can reach that component's bindings.
 */
@dagger.Module(subcomponents = BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.class)
public abstract class BindingModule_ForgetPwdActivity {
    private BindingModule_ForgetPwdActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ForgetPwdActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ForgetPwdActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = ForgetPwdModule.class)
    public interface ForgetPwdActivitySubcomponent extends AndroidInjector<ForgetPwdActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgetPwdActivity> {}
    }
}
