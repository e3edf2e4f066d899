/*
 * Main tabbed screen: check changes in the RadioGroup go to the presenter, which is also called
 * directly to show the car tab at start. Events received through toObservableAndBindToLifecycle
 * reselect or reload the car tab or start presenter queries, with a 300 ms guard on login events.
 * On first run it shows an agreement dialog whose two clickable phrases open H5Activity. It also
 * handles double-back exit, restart through a new intent, and closing the database connection on
 * destroy.
 */
package com.dt.fifth.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.greendao.DaoManager;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.FragmentUtils;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.NotificationUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.SplashActivity;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.dialog.StatementDialog;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.send.CarDeviceEven;
import com.dt.fifth.send.ChooseBindWayEvent;
import com.dt.fifth.send.LoginEvent;
import com.dt.fifth.send.NoTrackEvent;
import com.dt.fifth.send.RideAidedEvent;
import com.dt.fifth.send.RideExerciseEvent;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<MainView> implements MainView {

    /**
     * Must stay non-private for field injection; it serves as both the presenter and the group's
     * check listener.
     */
    @Inject
    MainPresenter presenter;
    @BindView(R.id.main_group)
    RadioGroup mMainGroup;
    /**
     * Written through the MainView setter and read back by getCarDeviceBean; because the field is
     * public, it can also be written directly.
     */
    public CarDeviceBean carDeviceBean;

    @Override
    public void setCarDeviceBean(CarDeviceBean carDeviceBean) {
        this.carDeviceBean = carDeviceBean;
    }

    public CarDeviceBean getCarDeviceBean() {
        return carDeviceBean;
    }

    @Override
    protected BasePresenter<MainView> createPresenter() {
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts from an empty fragment manager, so fragments left in it are removed before any
        // tab is shown.
        FragmentUtils.removeAll(getSupportFragmentManager());
        activityCompat = this;
    }

    @Override
    protected void setListener() {
        mMainGroup.setOnCheckedChangeListener(presenter);

        // Setting the listener does not fire for the current state, so the car tab is selected by
        // calling the presenter directly.
        presenter.onCheckedChanged(mMainGroup, R.id.fragment_car);
        toObservableAndBindToLifecycle(LoginEvent.class, loginEvent -> {
            // Values 0 or 2 and value 1 take the same steps; any other value is ignored.
            if (loginEvent.is_request_bike_user_list == 0 || loginEvent.is_request_bike_user_list == 2) {
                // Drops events within 300 ms of the last accepted one. For example, with carTime
                // 1000 and now 1200, the gap is 200, so the event is skipped and carTime is not
                // updated. Math.abs also covers a clock that moved backwards.
                if (Math.abs(carTime - System.currentTimeMillis()) < 300)
                    return;
                carTime = System.currentTimeMillis();

                // If the car tab is already checked, the presenter reloads it. Otherwise, only
                // when isChangeFragment is set, the car button is checked, and the RadioGroup then
                // notifies the presenter.
                if (mMainGroup.getCheckedRadioButtonId() == R.id.fragment_car) {
                    presenter.onCheckedChanged(mMainGroup, R.id.fragment_car);
                } else if (loginEvent.isChangeFragment) {
                    RadioButton loginRadioButton = mMainGroup.findViewById(R.id.fragment_car);
                    loginRadioButton.setChecked(true);
                }
            } else if (loginEvent.is_request_bike_user_list == 1) {
                if (Math.abs(carTime - System.currentTimeMillis()) < 300)
                    return;
                carTime = System.currentTimeMillis();
                if (mMainGroup.getCheckedRadioButtonId() == R.id.fragment_car) {
                    presenter.onCheckedChanged(mMainGroup, R.id.fragment_car);
                } else if (loginEvent.isChangeFragment) {
                    RadioButton loginRadioButton = mMainGroup.findViewById(R.id.fragment_car);
                    loginRadioButton.setChecked(true);
                }

            }
        });
        toObservableAndBindToLifecycle(NoTrackEvent.class, it -> presenter.bike_track_not(false));
        toObservableAndBindToLifecycle(RideExerciseEvent.class, it -> presenter.bike_ride_exercise(false));
        toObservableAndBindToLifecycle(RideAidedEvent.class, it -> presenter.bike_ride_aided(false));
        // Passes the CHOOSE_BIND constant in place of a button id.
        toObservableAndBindToLifecycle(ChooseBindWayEvent.class, chooseBindWayEvent -> presenter.onCheckedChanged(mMainGroup, CHOOSE_BIND));
        toObservableAndBindToLifecycle(CarDeviceEven.class, carDeviceEven -> {
            // Checking the car button fires the group's listener, so the presenter switches to the
            // car tab.
            RadioButton loginRadioButton = mMainGroup.findViewById(R.id.fragment_car);
            loginRadioButton.setChecked(true);

        });
    }

    /**
     * Time of the last accepted LoginEvent; starting at 0 lets the first event through.
     */
    private long carTime = 0;
    private final int CHOOSE_BIND = 1000000;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //查询轨迹是否未上传
        presenter.bike_track_not(true);

        // The agreement dialog is shown on every start until the user confirms, which stores this
        // flag as true.
        if (!Hawk.get(Global.ACTION_GO_XIEYI, false)) {
            String msgStr = getString(R.string.xieyiTitle_01);
            SpannableStringBuilder spStr = new SpannableStringBuilder(msgStr);


            int indexFuWuBegin;
            int indexFuWuEnd;

            int indexYinBegin;
            int indexYinEnd;
            // Chinese text uses fixed offsets, two four-character ranges at 14–18 and 21–25. Other
            // languages search for the exact English phrases, and the phrase lengths give the end
            // offsets: "the terms of service" is 20 characters and "Privacy Policy" is 14. The
            // spans rely on the localized string containing these phrases.
            if (LanguageUtils.isZhText()) {//中文文案中条款位置固定
                indexFuWuBegin = 14;
                indexFuWuEnd = 18;
                indexYinBegin = 21;
                indexYinEnd = 25;
            } else {
                indexFuWuBegin = msgStr.indexOf("the terms of service");
                indexFuWuEnd = indexFuWuBegin + 20;

                indexYinBegin = msgStr.indexOf("Privacy Policy");
                indexYinEnd = indexYinBegin + 14;
            }
            //设置文字颜色
            spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color_FD523F)), indexFuWuBegin, indexFuWuEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置文字可点击
            spStr.setSpan(new MyClickableSpan(5), indexFuWuBegin, indexFuWuEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置文字颜色
            spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color_FD523F)), indexYinBegin, indexYinEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置文字可点击
            spStr.setSpan(new MyClickableSpan(6), indexYinBegin, indexYinEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Cancel leaves the flag unset, clears notifications and finishes all activities, so
            // the dialog appears again on the next start; StatementDialog is shown right after,
            // under the same flag check.
            PromptDialog promptDialog = new PromptDialog(this)
                    .setTitleStr(getString(R.string.xieyiTitle))
                    .setCancelStr(getString(R.string.xieyiTitle_04))
                    .setConfirmStr(getString(R.string.xieyiTitle_05))
                    .setMsgSpannable(spStr)
                    .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                        @Override
                        public void onPromptConfirm() {
                            Hawk.put(Global.ACTION_GO_XIEYI, true);
                        }

                        @Override
                        public void onPromptCancel() {
                            NotificationUtils.cancelAll();
                            ActivityUtils.finishAllActivities();
                        }
                    });
            promptDialog.show();

            StatementDialog statementDialog = new StatementDialog(this);
            statementDialog.show();
        }


    }

    @Override
    protected void onDestroy() {
        // The database connection is closed before the base class tears the activity down.
        DaoManager.getInstance().closeConnection();
        super.onDestroy();
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    /**
     * 修改状态栏模式
     *
     * @return 状态栏模式枚举
     */
    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    private long mLastPressBackKeyTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 1500 ms exit. For example, a press at 10000 followed by one
            // at 11200 exits, while one at 12000 only shows the toast again and restarts the
            // window. The first press always toasts because the stored time starts at 0.
            // Exceptions from the exit calls are swallowed.
            if (System.currentTimeMillis() - mLastPressBackKeyTime <= 1500) {
                try {
                    NotificationUtils.cancelAll();
                    ActivityUtils.finishAllActivities();

                } catch (Exception e) {
                }
            } else {
                mLastPressBackKeyTime = System.currentTimeMillis();
                ToastUtils.showLong(R.string.quit_app);
            }
        }
        // Returns false for every key without calling super.onKeyDown.
        return false;
    }

    private MainActivity activityCompat;

    @Override
    protected void restartApp() {
        ActivityUtils.finishAllActivities();
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //start_launch_action 为 -1 时重启应用
        if (intent.getIntExtra("start_launch_action", 2) == -1) {
            // A missing extra defaults to 2, so only an explicit -1 restarts the app.
            restartApp();
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    /**
     * Clickable part of the agreement text. Its type is sent to H5Activity as the "type" int
     * extra: 5 for the service-terms span and 6 for the privacy-policy span.
     */
    public class MyClickableSpan extends ClickableSpan {
        private int type;

        public MyClickableSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(MainActivity.this, H5Activity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * Skips super, so the default link color and underline are not applied; the color comes
         * from the separate ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            //去掉文字下划线
            ds.setUnderlineText(false);
        }

    }
}
