/*
 * Dagger module for the watch choose screen that declares no bindings.
 */
package com.dt.fifth.modules.login.bind;

import dagger.Module;

@Module
public class WatchChooseModule{

}
