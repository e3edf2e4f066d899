/*
 * Factory that gives Dagger an AppApiManager by delegating to ApplicationModule.apiManager(); one
 * stateless factory object is shared by all callers.
 */
package com.dt.fifth.di;

import com.dt.fifth.network.AppApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger内部生成代码
 */
public final class ApplicationModule_ApiManagerFactory implements Factory<AppApiManager> {
    @Override
    public AppApiManager get() {
        return apiManager();
    }

    /**
     * Returns the single shared factory; the JVM loads the holder class only on the first call, so
     * it is built lazily and thread-safely without locking.
     */
    public static ApplicationModule_ApiManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call builds a new AppApiManager; this factory keeps none.
     */
    public static AppApiManager apiManager() {
        return Preconditions.checkNotNull(
                ApplicationModule.apiManager(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    private static final class InstanceHolder {
        private static final ApplicationModule_ApiManagerFactory INSTANCE
                = new ApplicationModule_ApiManagerFactory();
    }
}
