/*
 * Factory that gives Dagger a LocalFileUtils by calling ApplicationModule.localFileUtils() and
 * rejecting a null result.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.utils.LocalFileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_LocalFileUtilsFactory implements Factory<LocalFileUtils> {
    @Override
    public LocalFileUtils get() {
        return localFileUtils();
    }

    public static ApplicationModule_LocalFileUtilsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Throws NullPointerException with the given message if the module method returns null, so a
     * caller of get() never receives null.
     */
    public static LocalFileUtils localFileUtils() {
        return Preconditions.checkNotNull(
                ApplicationModule.localFileUtils(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Holder idiom: INSTANCE is made only when create() first touches this class.
     */
    private static final class InstanceHolder {
        private static final ApplicationModule_LocalFileUtilsFactory INSTANCE
                = new ApplicationModule_LocalFileUtilsFactory();
    }
}
