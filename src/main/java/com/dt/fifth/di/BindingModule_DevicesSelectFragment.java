/*
 * Supplies DevicesSelectFragment's injector, a subcomponent that applies DevicesModule. Its
 * factory is registered under the fragment's class key in the multibound map that dagger-android
 * dispatches on.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.FragmentScoped;
import com.dt.fifth.modules.car.DevicesSelect.DevicesModule;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_DevicesSelectFragment.DevicesSelectFragmentSubcomponent.class)
public abstract class BindingModule_DevicesSelectFragment {
    private BindingModule_DevicesSelectFragment() {}

    /**
     * Ties the factory to the DevicesSelectFragment key. The wildcard return type lets factories
     * for different target types share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(DevicesSelectFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DevicesSelectFragmentSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent(modules = DevicesModule.class)
    public interface DevicesSelectFragmentSubcomponent extends AndroidInjector<DevicesSelectFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DevicesSelectFragment> {}
    }
}
