/*
 * Declares the injector for LoginFragment, a fragment-scoped subcomponent using CarModule, which
 * CarActivity's subcomponent also applies. Its factory is entered under the fragment class in the
 * dagger-android map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.FragmentScoped;
import com.dt.fifth.modules.car.CarModule;
import com.dt.fifth.modules.car.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class BindingModule_LoginFragment {
    private BindingModule_LoginFragment() {}

    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoginFragmentSubcomponent.Factory builder);

    /**
     * Fragment scope gives one scoped instance per injected LoginFragment, kept apart from
     * CarActivity's activity-scoped subcomponent.
     */
    @FragmentScoped
    @Subcomponent(modules = CarModule.class)
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginFragment> {}
    }
}
