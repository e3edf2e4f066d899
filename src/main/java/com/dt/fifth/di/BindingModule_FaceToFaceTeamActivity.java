/*
 * Plugs FaceToFaceTeamActivity into dagger-android. Its factory goes into the class-keyed injector
 * map. The activity-scoped subcomponent that factory creates uses FaceToFaceTeamModule to fill the
 * activity's injected members.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.team.face.FaceToFaceTeamActivity;
import com.dt.fifth.modules.team.face.FaceToFaceTeamModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_FaceToFaceTeamActivity.FaceToFaceTeamActivitySubcomponent.class)
public abstract class BindingModule_FaceToFaceTeamActivity {
    private BindingModule_FaceToFaceTeamActivity() {}

    @Binds
    @IntoMap
    @ClassKey(FaceToFaceTeamActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FaceToFaceTeamActivitySubcomponent.Factory builder);

    /**
     * Activity-scoped objects are shared within one subcomponent instance, but not across separate
     * injected activity instances.
     */
    @ActivityScoped
    @Subcomponent(modules = FaceToFaceTeamModule.class)
    public interface FaceToFaceTeamActivitySubcomponent extends AndroidInjector<FaceToFaceTeamActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FaceToFaceTeamActivity> {}
    }
}
