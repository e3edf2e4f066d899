/*
 * Fills CityActivity's @Inject field localFileUtils. injectMembers takes one instance from the
 * provider on each call and passes it to the static setter, which writes the package-visible field
 * directly.
 */
package com.dt.fifth.modules.login.city;

import com.dt.fifth.base.common.utils.LocalFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActivity_MembersInjector implements MembersInjector<CityActivity> {
  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CityActivity_MembersInjector(Provider<LocalFileUtils> localFileUtilsProvider) {
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<CityActivity> create(
      Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CityActivity_MembersInjector(localFileUtilsProvider);
  }

  @Override
  public void injectMembers(CityActivity instance) {
    // get() runs on every injection, so whether activities share one LocalFileUtils depends on the
    // provider's binding.
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectLocalFileUtils(CityActivity instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
