/*
 * Fills CitySearchActivity's @Inject field localFileUtils. injectMembers takes one instance from
 * the provider on each call and passes it to the static setter, which assigns the package-visible
 * field directly.
 */
package com.dt.fifth.modules.login.city;

import com.dt.fifth.base.common.utils.LocalFileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySearchActivity_MembersInjector implements MembersInjector<CitySearchActivity> {
  private final Provider<LocalFileUtils> localFileUtilsProvider;

  public CitySearchActivity_MembersInjector(Provider<LocalFileUtils> localFileUtilsProvider) {
    this.localFileUtilsProvider = localFileUtilsProvider;
  }

  public static MembersInjector<CitySearchActivity> create(
      Provider<LocalFileUtils> localFileUtilsProvider) {
    return new CitySearchActivity_MembersInjector(localFileUtilsProvider);
  }

  @Override
  public void injectMembers(CitySearchActivity instance) {
    // get() is called on every injection, so whether instances are shared is decided by the
    // provider's binding.
    injectLocalFileUtils(instance, localFileUtilsProvider.get());
  }

  public static void injectLocalFileUtils(
      CitySearchActivity instance, LocalFileUtils localFileUtils) {
    instance.localFileUtils = localFileUtils;
  }
}
