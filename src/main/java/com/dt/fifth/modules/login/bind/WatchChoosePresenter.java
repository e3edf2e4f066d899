/*
 * Presenter for the watch choose screen with no logic of its own.
 */
package com.dt.fifth.modules.login.bind;

import com.dt.fifth.base.common.BasePresenter;

import javax.inject.Inject;

public class WatchChoosePresenter extends BasePresenter<WatchChooseView> {
    @Inject
    public WatchChoosePresenter() {
    }
}
