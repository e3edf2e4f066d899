/*
 * Gives MainActivity its dagger-android injector: a subcomponent built with MainModule, plus a
 * factory registered under MainActivity's class key so dispatching injection can find and call it.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.main.MainModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_MainActivity.MainActivitySubcomponent.class)
public abstract class BindingModule_MainActivity {
    private BindingModule_MainActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = MainModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        /**
         * create receives the MainActivity being injected and returns the injector that fills its
         * members from MainModule and the parent component.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }
}
