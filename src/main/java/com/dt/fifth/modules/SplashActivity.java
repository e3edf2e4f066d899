/*
 * Shows a full-screen launch page with no top bar, then opens MainActivity after two seconds and
 * closes itself. The delay is a runnable on a main-looper Handler, and onDestroy removes it so it
 * cannot fire after the page is gone. A copy that is not its task's root finishes at once.
 * startMainActivity uses the type field as a gate between two possible callers.
 */
package com.dt.fifth.modules;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.RestartUtils;
import com.dt.fifth.base.common.utils.ThreadUtils;
import com.dt.fifth.modules.main.MainActivity;

public class SplashActivity extends BaseActivity<BaseView> {

    /**
     * 启动主页的同步状态
     */
    private int type;

    private final Handler delayedHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets type to 1 before calling startMainActivity(false), so the type == 1 branch is taken and
     * MainActivity starts straight away.
     */
    private final Runnable delayedStart = () -> {
        type = 1;
        startMainActivity(false);
    };


    @Override
    protected int getRootLayoutResID() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // An instance opened into a task that already has an activity below it closes instead of
        // running the start flow a second time.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so the status is already set when any base-class setup in
        // that call runs.
        RestartUtils.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        createDelayed();
    }

    /**
     * 延时创建
     */
    private void createDelayed() {
        // 2000 ms on the main looper, so startMainActivity runs on the UI thread.
        delayedHandler.postDelayed(delayedStart, 2000);
    }

    @Override
    protected void onDestroy() {
        delayedHandler.removeCallbacks(delayedStart);
        super.onDestroy();
    }

    /**
     * A call with fromNet false starts MainActivity only if type is already 1, and a call with
     * fromNet true only if type is 2; otherwise the call just records itself in type for the other
     * caller to see. For example, the delayed task sets type to 1 and calls with false, so
     * MainActivity starts and type becomes 2. synchronized keeps each check and its update
     * together.
     */
    synchronized private void startMainActivity(final boolean fromNet) {
        if (fromNet) {
            if (type == 2) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            type = 1;
        } else {
            if (type == 1) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            type = 2;
        }
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }
}
