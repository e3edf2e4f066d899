/*
 * Connects QrCodeActivity to dagger-android: the class key QrCodeActivity selects the factory of a
 * subcomponent built with QrCodeModule, and that subcomponent performs the activity's member
 * injection.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.login.qr.QrCodeActivity;
import com.dt.fifth.modules.login.qr.QrCodeModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.class)
public abstract class BindingModule_QrCodeActivityActivity {
    private BindingModule_QrCodeActivityActivity() {}

    @Binds
    @IntoMap
    @ClassKey(QrCodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            QrCodeActivitySubcomponent.Factory builder);

    @ActivityScoped
    @Subcomponent(modules = QrCodeModule.class)
    public interface QrCodeActivitySubcomponent extends AndroidInjector<QrCodeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrCodeActivity> {}
    }
}
