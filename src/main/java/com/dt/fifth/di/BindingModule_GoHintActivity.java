/*
 * Gives GoHintActivity an injector: a subcomponent with no modules, reached through its factory in
 * the class-keyed dagger-android map.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.map.hint.GoHintActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GoHintActivity.GoHintActivitySubcomponent.class)
public abstract class BindingModule_GoHintActivity {
    private BindingModule_GoHintActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GoHintActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GoHintActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent
    public interface GoHintActivitySubcomponent extends AndroidInjector<GoHintActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GoHintActivity> {}
    }
}
