/*
 * Concrete ride screen that hands its injected GoGaodePresenter to the base activity and uses the
 * shared ride layout.
 */
package com.dt.fifth.modules.map.go;

import com.dt.fifth.R;

import javax.inject.Inject;

public class GoGaodeActivity extends GoAllActivity {

    @Inject
    GoGaodePresenter mPresenter;

    @Override
    protected GoAllPresenter<GoAllView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_go_all;
    }

}
