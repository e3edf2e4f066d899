/*
 * Screen offering two ways to bind a watch. Tapping scanBind opens the QR code scanner and tapping
 * searchBind opens the Bluetooth search. The presenter is injected by Dagger and returned through
 * createPresenter; the activity gives it no logic of its own.
 */
package com.dt.fifth.modules.login.bind;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.login.qr.QrCodeActivity;

import javax.inject.Inject;

public class WatchChooseActivity extends BaseActivity<WatchChooseView> {
    @Inject
    WatchChoosePresenter mPresenter;

    @Override
    protected BasePresenter<WatchChooseView> createPresenter() {
        // Returns the injected field, so the result is null if the base class calls this before
        // injection has run.
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_watch_choose;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title is set from a string resource instead of the layout.
        setTitle(getString(R.string.watch_choose));
    }

    @Override
    protected void initToolBar(Toolbar toolbar) {
        super.initToolBar(toolbar);
        // The toolbar background is set after the base setup so that this color overrides whatever
        // the base class applied.
        toolbar.setBackgroundColor(getResources().getColor(R.color.theme_color_background));
    }

    @Override
    protected void setListener() {
        // Each button only starts another screen; no result is read back here.
        setOnClick(R.id.scanBind, view -> {
            ActivityUtils.startActivity(QrCodeActivity.class);
        });
        setOnClick(R.id.searchBind, view -> {
            ActivityUtils.startActivity(BleSearchActivity.class);
        });
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseActivity<WatchChooseView> getBaseActivity() {
        // Returns itself so the presenter can reach this activity through get().getBaseActivity().
        return this;
    }
}
