/*
 * Fills ReviseInfoActivity's two injected fields, localFileUtils and mApi, from the providers
 * given at construction. injectMembers asks each provider for a fresh value on every call. The
 * static inject methods let a single field be set directly.
 */
package com.dt.fifth.modules.my.revise;

import com.dt.fifth.base.common.utils.LocalFileUtils;
import com.dt.fifth.network.AppApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviseInfoActivity_MembersInjector implements MembersInjector<ReviseInfoActivity> {
  private final Provider<LocalFileUtils> localFileUtilsProvider;

  private final Provider<AppApiManager> mApiProvider;

  public ReviseInfoActivity_MembersInjector(Provider<LocalFileUtils> localFileUtilsProvider,
      Provider<AppApiManager> mApiProvider) {
    this.localFileUtilsProvider = localFileUtilsProvider;
    this.mApiProvider = mApiProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes its arguments in the same
   * order.
   */
  public static MembersInjector<ReviseInfoActivity> create(
      Provider<LocalFileUtils> localFileUtilsProvider, Provider<AppApiManager> mApiProvider) {
    return new ReviseInfoActivity_MembersInjector(localFileUtilsProvider, mApiProvider);
  }

  @Override
  public void injectMembers(ReviseInfoActivity instance) {
    // localFileUtils is set before mApi, and neither value is checked for null.
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectLocalFileUtils(ReviseInfoActivity instance,
      LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }

  public static void injectMApi(ReviseInfoActivity instance, AppApiManager mApi) {
    instance.mApi = mApi;
  }
}
