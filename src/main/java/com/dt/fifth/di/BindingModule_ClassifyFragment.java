/*
 * Sets up dagger-android injection for ClassifyFragment through a fragment-scoped subcomponent
 * that uses ClassifyModule. The subcomponent's factory goes into the class-keyed injector map,
 * where the dispatcher finds it when the fragment asks to be injected.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.FragmentScoped;
import com.dt.fifth.modules.classify.ClassifyFragment;
import com.dt.fifth.modules.classify.ClassifyModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_ClassifyFragment.ClassifyFragmentSubcomponent.class)
public abstract class BindingModule_ClassifyFragment {
    private BindingModule_ClassifyFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ClassifyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ClassifyFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings live as long as one subcomponent, and one subcomponent is created for each
     * injected fragment instance.
     */
    @FragmentScoped
    @Subcomponent(modules = ClassifyModule.class)
    public interface ClassifyFragmentSubcomponent extends AndroidInjector<ClassifyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClassifyFragment> {}
    }
}
