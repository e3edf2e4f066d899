package com.dt.fifth.modules.map.navi;

import android.os.Bundle;
import android.widget.TextView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;

/**
 * Guide, opened from the route screen, on keeping the app running in the background during a
 * ride (battery optimisation, notifications, locking the app in the recent tasks).
 */
public class KeepLiveGuideActivity extends BaseActivity<BaseView> {

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_keep_live_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.keep_live_guide));
        TextView text = findViewById(R.id.keep_live_text);
        text.setText(R.string.keep_live_guide_text);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        return false;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
