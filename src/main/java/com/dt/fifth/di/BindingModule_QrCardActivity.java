/*
 * Maps QrCardActivity to its own subcomponent factory in the dagger-android injector map, so the
 * activity can be member-injected inside an activity scope.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.team.card.QrCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_QrCardActivity.QrCardActivitySubcomponent.class)
public abstract class BindingModule_QrCardActivity {
    private BindingModule_QrCardActivity() {}

    @Binds
    @IntoMap
    @ClassKey(QrCardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            QrCardActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent
    public interface QrCardActivitySubcomponent extends AndroidInjector<QrCardActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrCardActivity> {}
    }
}
