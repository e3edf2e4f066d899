/*
 * Supplies three app-wide helpers, each created once per AppComponent because @Singleton makes the
 * component cache the first instance it gets.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.network.AppApiManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public abstract class ApplicationModule {
    /**
     * Static provider methods let Dagger call them without ever creating this abstract module.
     */
    @Singleton
    @Provides
    static AppApiManager apiManager() {
        return new AppApiManager();
    }

    @Singleton
    @Provides
    static LocalFileUtils localFileUtils() {
        return new LocalFileUtils();
    }

    @Singleton
    @Provides
    static OnGoToMapListenerManager onGoToMapListenerManager() {
        return new OnGoToMapListenerManager();
    }
}
