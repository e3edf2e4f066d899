/*
 * Supplies the injector for GaodeHaveTrailActivity through a subcomponent that uses
 * HaveTrailModule. GoogleHaveTrailActivity's subcomponent uses the same module, but each activity
 * still gets its own subcomponent and its own factory entry under its own class key.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.record.details.GaodeHaveTrailActivity;
import com.dt.fifth.modules.record.details.HaveTrailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.class)
public abstract class BindingModule_GaodeHaveTrailActivity {
    private BindingModule_GaodeHaveTrailActivity() {}

    @Binds
    @IntoMap
    @ClassKey(GaodeHaveTrailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GaodeHaveTrailActivitySubcomponent.Factory builder);

    /**
     * Two subcomponents share HaveTrailModule, yet scoped objects stay separate per subcomponent
     * and are never shared between the two activities.
     */
    @ActivityScoped
    @Subcomponent(modules = HaveTrailModule.class)
    public interface GaodeHaveTrailActivitySubcomponent extends AndroidInjector<GaodeHaveTrailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GaodeHaveTrailActivity> {}
    }
}
