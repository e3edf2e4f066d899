/*
 * Shows the safe-driving screen: a fixed layout titled from resources, with a visible divider
 * under the title bar and a dark colour for the title bar's right-hand text. The logic and
 * listener hooks are empty.
 */
package com.dt.fifth.modules.car.safety;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;

/**
 * @ClassName SafetyActivity
 * @Description 安全行驶
 **/
public class SafetyActivity extends BaseActivity<SafetyView> {


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_safety;
    }


    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected boolean isOpenDagger() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.safe_driving));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * No presenter is supplied, so nothing drives the SafetyView callbacks from this class.
     */
    @Override
    protected BasePresenter<SafetyView> createPresenter() {
        return null;
    }

}
