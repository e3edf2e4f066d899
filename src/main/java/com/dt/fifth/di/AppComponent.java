/*
 * Root singleton-scoped Dagger graph that merges the three listed modules and injects a
 * DaggerApplication, giving every binding in those modules access to the App instance.
 */
package com.dt.fifth.di;

import com.dt.fifth.App;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

@Component(modules = {
        BindingModule.class,
        AndroidSupportInjectionModule.class,
        ApplicationModule.class,
})
@Singleton
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed App into the graph so any binding can request it; build() throws if
         * this was not called first.
         */
        @BindsInstance
        AppComponent.Builder application(App application);

        AppComponent build();
    }

}
