/*
 * Registers RecordListActivity for dagger-android injection: the injector map gets this activity's
 * class as key and its subcomponent factory as value, and RecordListModule provides the bindings
 * inside that activity scope.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.record.list.RecordListActivity;
import com.dt.fifth.modules.record.list.RecordListModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_RecordListActivity.RecordListActivitySubcomponent.class)
public abstract class BindingModule_RecordListActivity {
    private BindingModule_RecordListActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RecordListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RecordListActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = RecordListModule.class)
    public interface RecordListActivitySubcomponent extends AndroidInjector<RecordListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecordListActivity> {}
    }
}
