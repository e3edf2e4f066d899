/*
 * Factory that gives Dagger an OnGoToMapListenerManager through
 * ApplicationModule.onGoToMapListenerManager(), shared as one stateless instance.
 */
package com.dt.fifth.di;

import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_OnGoToMapListenerManagerFactory implements Factory<OnGoToMapListenerManager> {
    @Override
    public OnGoToMapListenerManager get() {
        return onGoToMapListenerManager();
    }

    public static ApplicationModule_OnGoToMapListenerManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OnGoToMapListenerManager onGoToMapListenerManager() {
        return Preconditions.checkNotNull(
                ApplicationModule.onGoToMapListenerManager(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Loaded only when create() is first called, which makes the shared factory lazy and
     * thread-safe.
     */
    private static final class InstanceHolder {
        private static final ApplicationModule_OnGoToMapListenerManagerFactory INSTANCE
                = new ApplicationModule_OnGoToMapListenerManagerFactory();
    }
}
