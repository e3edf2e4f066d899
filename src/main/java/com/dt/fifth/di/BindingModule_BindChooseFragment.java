/*
 * Makes BindChooseFragment injectable by putting, under its class key, a factory for a
 * fragment-scoped subcomponent that installs CarModule.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.FragmentScoped;
import com.dt.fifth.modules.car.CarModule;
import com.dt.fifth.modules.my.BindChooseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_BindChooseFragment.BindChooseFragmentSubcomponent.class)
public abstract class BindingModule_BindChooseFragment {
    private BindingModule_BindChooseFragment() {}

    /**
     * The dispatching injector finds this factory by the fragment's runtime class and calls
     * create(fragment) on it.
     */
    @Binds
    @IntoMap
    @ClassKey(BindChooseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BindChooseFragmentSubcomponent.Factory builder);

    /**
     * Fragment-scoped bindings from CarModule are created once per injected BindChooseFragment,
     * because each injection makes a new subcomponent.
     */
    @FragmentScoped
    @Subcomponent(modules = CarModule.class)
    public interface BindChooseFragmentSubcomponent extends AndroidInjector<BindChooseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BindChooseFragment> {}
    }
}
