/*
 * Declares the injector for NewRecordFragment, a fragment-scoped subcomponent using
 * NewRecordModule. Its factory is entered in the dagger-android map under the NewRecordFragment
 * class key.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.FragmentScoped;
import com.dt.fifth.modules.record.NewRecordFragment;
import com.dt.fifth.modules.record.NewRecordModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.class)
public abstract class BindingModule_NewRecordActivity {
    private BindingModule_NewRecordActivity() {}

    /**
     * Keyed by NewRecordFragment, so the dispatcher picks this factory when that fragment asks to
     * be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(NewRecordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewRecordFragmentSubcomponent.Factory builder);

    /**
     * Fragment scope ties scoped bindings to one subcomponent, and so to one injected fragment.
     */
    @FragmentScoped
    @Subcomponent(modules = NewRecordModule.class)
    public interface NewRecordFragmentSubcomponent extends AndroidInjector<NewRecordFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewRecordFragment> {}
    }
}
