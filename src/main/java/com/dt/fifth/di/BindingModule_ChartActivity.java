/*
 * Lets ChartActivity receive its dependencies through dagger-android, using a subcomponent built
 * on ChartModule. The subcomponent's factory is published in the class-keyed injector map, so one
 * lookup by the activity's class finds it.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.record.chart.ChartActivity;
import com.dt.fifth.modules.record.chart.ChartModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_ChartActivity.ChartActivitySubcomponent.class)
public abstract class BindingModule_ChartActivity {
    /**
     * The class is private and abstract, so it is never instantiated; dagger only reads its
     * annotations and abstract method.
     */
    private BindingModule_ChartActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ChartActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChartActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = ChartModule.class)
    public interface ChartActivitySubcomponent extends AndroidInjector<ChartActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChartActivity> {}
    }
}
