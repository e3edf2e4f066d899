/*
 * Declares the Dagger subcomponent that injects RideRouteCalculateActivity using
 * RideRouteCalculateModule. Its factory is published under the activity's class key so
 * dagger.android can look it up when the activity is injected.
 */
package com.dt.fifth.di;

import com.dt.fifth.base.common.scope.ActivityScoped;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateActivity;
import com.dt.fifth.modules.map.navi.gaode.RideRouteCalculateModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingModule_RideRouteCalculateActivity.RideRouteCalculateActivitySubcomponent.class)
public abstract class BindingModule_RideRouteCalculateActivity {

  private BindingModule_RideRouteCalculateActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RideRouteCalculateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RideRouteCalculateActivitySubcomponent.Factory builder);

  @Subcomponent(modules = RideRouteCalculateModule.class)
  @ActivityScoped
  public interface RideRouteCalculateActivitySubcomponent extends AndroidInjector<RideRouteCalculateActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RideRouteCalculateActivity> {}
  }
}
