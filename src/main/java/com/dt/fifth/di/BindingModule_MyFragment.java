/*
 * Sets up dagger-android injection for MyFragment through a fragment-scoped subcomponent using
 * MyModule. Its factory is keyed by the fragment class in the injector map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.FragmentScoped;
import com.dt.fifth.modules.my.MyFragment;
import com.dt.fifth.modules.my.MyModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_MyFragment.MyFragmentSubcomponent.class)
public abstract class BindingModule_MyFragment {
    private BindingModule_MyFragment() {}

    @Binds
    @IntoMap
    @ClassKey(MyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings last for one subcomponent, which is created each time a MyFragment instance
     * is injected.
     */
    @FragmentScoped
    @Subcomponent(modules = MyModule.class)
    public interface MyFragmentSubcomponent extends AndroidInjector<MyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyFragment> {}
    }
}
