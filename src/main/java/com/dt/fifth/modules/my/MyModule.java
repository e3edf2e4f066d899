/*
 * Dagger module that binds MyPresenter as the BasePresenter<MyView> implementation, with one
 * instance per ActivityScoped component.
 */
package com.dt.fifth.modules.my;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class MyModule {


  @ActivityScoped
  @Binds
  abstract BasePresenter<MyView> presenter(MyPresenter presenter);
}
