/*
 * Injects the fragment's presenter. injectMembers takes a ClassifyPresenter from the provider and
 * assigns it straight to the fragment's package-visible field, so that field cannot be private.
 * create and the constructor only store the provider.
 */
package com.dt.fifth.modules.classify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyFragment_MembersInjector implements MembersInjector<ClassifyFragment> {
  private final Provider<ClassifyPresenter> presenterProvider;

  public ClassifyFragment_MembersInjector(Provider<ClassifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassifyFragment> create(
      Provider<ClassifyPresenter> presenterProvider) {
    return new ClassifyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassifyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ClassifyFragment instance, ClassifyPresenter presenter) {
    instance.presenter = presenter;
  }
}
