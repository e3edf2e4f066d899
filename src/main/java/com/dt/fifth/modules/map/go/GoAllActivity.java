/*
 * Runs the ride screen. The start button checks login and the Bluetooth link to the bike, then
 * plays a grow, countdown and shrink animation before telling the presenter to start. While a ride
 * runs, setData and setAltitude fill the fixed slots of carBleBeans, refresh the labels and push
 * the list to mapListenerManager. Holding the end button for one second calls finishCar, which
 * finishes the presenter and opens the map screen with the ride data. Ride state lives in view
 * visibility: isStop() and onClickLeftCtv both read which buttons are shown.
 */
package com.dt.fifth.modules.map.go;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.AnimUtils;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.utils.ThreadUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.widget.CircularProgressView;
import com.dt.fifth.base.common.widget.InstrumentCircleProgress;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.h5.GoCourseH5Activity;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.map.MapGaodeActivity;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.send.GoBikeTrackEvent;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own touch listener so the end-ride button can be handled as a timed hold in onTouch
 * instead of a click.
 */
public abstract class GoAllActivity extends BaseActivity<GoAllView> implements GoAllView, View.OnTouchListener {
    @Inject
    OnGoToMapListenerManager mapListenerManager;
    @BindView(R.id.ble_status)
    AppCompatCheckedTextView mBleStatus;
    @BindView(R.id.speed_progress)
    InstrumentCircleProgress mSpeedProgress;
    @BindView(R.id.speed_num)
    TextView mSpeedNum;
    @BindView(R.id.speed_unit)
    TextView mSpeedUnit;
    @BindView(R.id.start_cycling)
    RelativeLayout mStartCycling;
    @BindView(R.id.stop_cycling)
    RelativeLayout mStopCycling;
    @BindView(R.id.start_layout)
    LinearLayout mStartLayout;
    @BindView(R.id.destroy_layout)
    LinearLayout mDestroyLayout;
    @BindView(R.id.continue_cycling)
    RelativeLayout mContinueCycling;
    @BindView(R.id.destroy_cycling)
    RelativeLayout mDestroyCycling;
    @BindView(R.id.average_speed)
    TextView mAverageSpeed;
    @BindView(R.id.average_speed_unit)
    TextView mAverageSpeedUnit;
    @BindView(R.id.destroy_cycling_img)
    RelativeLayout mDestroyCyclingImg;
    @BindView(R.id.destroy_cycling_progress)
    CircularProgressView mDestroyCyclingProgress;
    @BindView(R.id.destroy_cycling_text)
    TextView mDestroyCyclingText;
    @BindView(R.id.startNum)
    TextView mStartNum;
    @BindView(R.id.go_bg)
    RelativeLayout mGoBg;
    @BindView(R.id.copy_start_cycling)
    RelativeLayout mCopyStartCycling;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.red_meat)
    TextView mRedMeat;
    /**
     * Hint shown above the end button while it is held; it is measured once in initView so
     * showAtLocation can be placed before the popup is ever laid out.
     */
    private PopupWindow destroyCyclingPopup;
    private int popupWidth, popupHeight;
    /**
     * Two-slot buffer that getLocationOnScreen overwrites on each press of the end button.
     */
    private int[] location;
    private PromptDialog promptDialog;
    /**
     * Comes from the launch intent; if it is empty and the user is logged in, isConnect fills it
     * from Hawk storage.
     */
    private String bleMac;
    /**
     * Slots are fixed by index: 0 distance, 1 average speed, 2 calories, 3 top speed, 4 carbon
     * emission, 5 max altitude, 6 climb, 7 ride time, 8 trees. setData and setAltitude need at
     * least nine entries.
     */
    private ArrayList<CarBleBean> carBleBeans;
    /**
     * Both lists are created fresh in the start click, so max and min cover only the current ride;
     * setData and setAltitude rely on that click having run before the stop button appears.
     */
    private List<Double> altitudeList;
    private List<Double> realTimeSpeedList;
    private PromptDialog coursePromptDialog;
    /**
     * Read once in initView, so a unit change made elsewhere is not seen until the screen is set
     * up again.
     */
    private boolean isKm;
    private String bikeId;

    @Override
    protected GoAllPresenter<GoAllView> createPresenter() {
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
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
    protected void initView(Bundle savedInstanceState) {
        // On API 26 a translucent or floating activity may not request a fixed orientation, so
        // there the orientation is left unspecified.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        isKm = Global.isKm();
        createPresenter().setKm(isKm);
        // The average speed label copies the current speed unit so both always match.
        mSpeedUnit.setText(getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13));
        mAverageSpeedUnit.setText(mSpeedUnit.getText());
        View destroyCyclingPopupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_window_map_hint, null);
        destroyCyclingPopup = new PopupWindow(destroyCyclingPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        destroyCyclingPopup.setOutsideTouchable(true);
        // Measuring with UNSPECIFIED gives the popup's natural size before it is attached to any
        // window.
        destroyCyclingPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWidth = destroyCyclingPopupView.getMeasuredWidth();
        popupHeight = destroyCyclingPopupView.getMeasuredHeight();
        location = new int[2];
        Intent intent = getIntent();
        bleMac = intent.getStringExtra("bleMac");
        bikeId = intent.getStringExtra("bikeId");
        // Copied into an ArrayList because startMapActivity passes it with putParcelableArrayList.
        carBleBeans = new ArrayList<>(createPresenter().getBikeTrackDetails());
        // Posted so it runs after layout, when the start button's visible rect is known; the
        // overlay copy is placed over the real button so the scale animation seems to grow out of
        // it.
        mStartCycling.post(() -> {
            Rect outRect = new Rect();
            mStartCycling.getGlobalVisibleRect(outRect);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCopyStartCycling.getLayoutParams();
            layoutParams.leftMargin = outRect.left;
            layoutParams.topMargin = outRect.top;
            mCopyStartCycling.setLayoutParams(layoutParams);
        });
        // Only the cancel action opens the course page; the confirm handler is empty.
        coursePromptDialog = new PromptDialog(getBaseActivity()).setMsg(getString(R.string.go_course_hint)).setConfirmVis(true)
                .setConfirmStr(getString(R.string.go_course_confirm)).setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                    }

                    @Override
                    public void onPromptCancel() {
                        ActivityUtils.startActivity(GoCourseH5Activity.class);
                    }
                });
    }

    @Override
    public String getBikeId() {
        // The stored bike id is used as a fallback only for a logged-in user; otherwise the intent
        // value, possibly null, is returned.
        if (isLogin(false)) {
            if (TextUtils.isEmpty(bikeId)) {
                bikeId = Hawk.get("ACTION_KEY_BIKE_ID");
            }
        }
        return bikeId;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The presenter is registered for both BLE notifications and connection changes before the
        // initial status label is drawn.
        BleApiClient.getInstance().addBleWriteNotifyListener(createPresenter());
        BleApiClient.getInstance().addBleStateChangeListener(createPresenter());
        // Draws the Bluetooth label from the current connection state at startup.
        onBleDisConnected(isConnect());
        // Confirming this dialog leaves the screen through onBackPressed.
        promptDialog = new PromptDialog(this).setMsg(getString(R.string.cycling_is_finish_hint)).setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
            @Override
            public void onPromptConfirm() {
                onBackPressed();
            }

            @Override
            public void onPromptCancel() {
            }
        });
    }

    @Override
    public void onClickLeftCtv() {
        // A hidden start button means the ride has begun, so leaving first asks for confirmation.
        if (mStartCycling.getVisibility() == View.GONE) {
            promptDialog.show();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the close button and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickLeftCtv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setListener() {
        LogUtils.e("设置监听了");
        mDestroyCycling.setOnTouchListener(this);
        setOnClick(R.id.close, o -> onClickLeftCtv());
        setOnClick(mStartCycling, o -> {
            // Passing true makes a logged-out user see a toast and the login screen.
            if (!isLogin(true))
                return;
            if (!isConnect()) {
                ToastUtils.showLong(R.string.error_19);
                return;
            }
            // The first press ever only shows the course dialog and stores the flag; the ride
            // countdown starts on a later press.
            if (!Hawk.get("ACTION_GO_COURSE", false)) {
                Hawk.put("ACTION_GO_COURSE", true);
                coursePromptDialog.show();
            } else {
                startAnim(1, 8);
                altitudeList = new ArrayList<>();
                realTimeSpeedList = new ArrayList<>();
            }
        });
        // Hiding mStartLayout makes isStop() false, so setData and setAltitude ignore readings
        // until continue shows it again.
        setOnClick(mStopCycling, o -> {
            mStartLayout.setVisibility(View.GONE);
            mDestroyLayout.setVisibility(View.VISIBLE);
        });
        setOnClick(mContinueCycling, o -> {
            mStartLayout.setVisibility(View.VISIBLE);
            mDestroyLayout.setVisibility(View.GONE);
        });
        setOnClick(R.id.open_map, o -> startMapActivity(false));
        // Each GoBikeTrackEvent, for as long as the screen's lifecycle allows, resets the screen
        // through bike_track_success.
        toObservableAndBindToLifecycle(GoBikeTrackEvent.class, goBikeTrackEvent -> bike_track_success());
    }

    private void startMapActivity(boolean isFinish) {
        // Same logged-in fallback for the bike id as getBikeId.
        if (isLogin(false)) {
            if (TextUtils.isEmpty(bikeId)) {
                bikeId = Hawk.get("ACTION_KEY_BIKE_ID");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("carBleBeans", carBleBeans);
        bundle.putString("bikeId", bikeId);
        bundle.putBoolean("isFinish", isFinish);
        // The map screen gets the ride start time read from the presenter's cyclingStartTime
        // field.
        bundle.putLong("cyclingStartTime", createPresenter().cyclingStartTime);
        ActivityUtils.startActivity(bundle, MapGaodeActivity.class);
    }

    /**
     * Returns whether user data exists; flag only decides whether a logged-out user is sent to the
     * login screen.
     */
    private boolean isLogin(boolean flag) {
        if (Global.getUserData() == null) {
            if (flag) {
                ToastUtils.showLong(getString(R.string.please_login));
                ActivityUtils.startActivity(LoginActivity.class);
            }
            return false;
        } else
            return true;
    }

    @Override
    public boolean isStop() {
        // True only during a running, unpaused ride, when the start layout and the stop button are
        // both visible.
        return mStartLayout.getVisibility() == View.VISIBLE && mStopCycling.getVisibility() == View.VISIBLE;
    }

    /**
     * The raw value sets both the unit and the scaled number in the display name.
     */
    private void handlerCarBleBean(CarBleBean carBleBean, double name) {
        carBleBean.unit = getUnit(name);
        carBleBean.name = getString(R.string.ble_unit_type_11, getNum(name));
    }

    /**
     * In km mode values under 1000 stay as they are and larger ones are divided by 1000, for
     * example 850 stays 850 and 2300 becomes 2.3; otherwise DataUtils.getElevation converts the
     * value.
     */
    private double getNum(double unit) {
        if (isKm) {
            if (unit < 1000)
                return unit;
            else
                return unit / 1000;
        } else
            return DataUtils.getElevation(unit);
    }

    /**
     * Uses the same 1000 threshold as getNum so the unit always matches the scaled number.
     */
    private String getUnit(double unit) {
        if (isKm) {
            if (unit < 1000)
                return getString(R.string.ble_unit_type_10);
            else
                return getString(R.string.ble_unit_type_o2);
        } else {
            return getString(R.string.ble_unit_type_17);
        }
    }

    //设置海拔
    @Override
    public void setAltitude(double altitude) {
        if (!isStop())
            return;
        // Each reading is kept, so the max and min below span the whole ride.
        altitudeList.add(altitude);
        double maxAltitude = Collections.max(altitudeList);
        double minAltitude = Collections.min(altitudeList);
        CarBleBean altitudeCar = carBleBeans.get(5);
        handlerCarBleBean(altitudeCar, maxAltitude);
        altitudeCar.uploadNum = getString(R.string.ble_unit_type_11, maxAltitude);
        // Climb is the spread of readings, for example 120, 95 and 140 give a max of 140, a min of
        // 95 and a climb of 45.
        double upAltitude = maxAltitude - minAltitude;
        CarBleBean UpAltitudeCar = carBleBeans.get(6);
        handlerCarBleBean(UpAltitudeCar, upAltitude);
        // uploadNum keeps the unconverted value while name may be scaled or converted.
        UpAltitudeCar.uploadNum = getString(R.string.ble_unit_type_11, upAltitude);
    }

    //结束骑行
    protected void finishCar() {
        //结束骑行
        createPresenter().finish();
        // isFinish true tells the map screen the ride has ended.
        startMapActivity(true);
    }

    public String getName(int position) {
        // Returns the upload value, not the display name, of the given slot.
        return carBleBeans.get(position).uploadNum;
    }

    public void bike_track_success() {
        // Puts the screen back to its pre-ride state, with the start button shown and the end
        // button's held look undone.
        mSpeedNum.setText("0");
        mDestroyCyclingText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_over_n, 0, 0);
        mDestroyCyclingImg.setBackgroundResource(R.drawable.color_ef4c5c_oval_bg);
        mDestroyCyclingProgress.setVisibility(View.INVISIBLE);
        mDestroyCyclingProgress.setProgress(0);
        mStartLayout.setVisibility(View.VISIBLE);
        mDestroyLayout.setVisibility(View.GONE);
        mStartCycling.setVisibility(View.VISIBLE);
        mStopCycling.setVisibility(View.GONE);
        // The slots are refilled from the presenter so the calorie and time labels below show its
        // values.
        carBleBeans.clear();
        carBleBeans.addAll(createPresenter().getBikeTrackDetails());
        mRedMeat.setText(carBleBeans.get(2).name);
        mTime.setText(carBleBeans.get(7).name);
    }

    //设置数据
    @Override
    public void setData(int time, float distance, float speed) {
        if (!isStop())
            return;
        // Only the display uses miles; every uploadNum below is built from the raw distance and
        // speed.
        float shownDistance = isKm ? distance : (float) DataUtils.getMph(distance);
        realTimeSpeedList.add((double) speed);
        // The top speed is taken over the raw speeds and converted afterwards, so its uploadNum
        // stays raw.
        double maxRealTimeSpeed = Collections.max(realTimeSpeedList);
        //最高速度逻辑
        handlerOtherCarBleBean(3, isKm ? maxRealTimeSpeed : DataUtils.getMph((float) maxRealTimeSpeed),
                getString(R.string.ble_unit_type_11, maxRealTimeSpeed));
        double allTimeHours = DataUtils.getAllTime(time);
        // The shown average uses the converted distance, while the upload value recomputes it from
        // the raw distance.
        double avgSpeed = DataUtils.getAvgSpeed(shownDistance, allTimeHours);
        //平均速度逻辑
        handlerOtherCarBleBean(1, avgSpeed, getString(R.string.ble_unit_type_14, DataUtils.getAvgSpeed(distance, allTimeHours)));
        mAverageSpeed.setText(carBleBeans.get(1).name);
        //里程逻辑
        handlerOtherCarBleBean(0, shownDistance, getString(R.string.ble_unit_type_14, distance));
        //碳排放量逻辑
        handlerOtherCarBleBean(4, DataUtils.getCarbonEmission(distance),
                getString(R.string.ble_unit_type_11, DataUtils.getCarbonEmission(distance)));
        //骑行时间逻辑
        carBleBeans.get(7).name = DataUtils.stringForTime(time);
        carBleBeans.get(7).uploadNum = carBleBeans.get(7).name;
        mTime.setText(carBleBeans.get(7).name);
        //消耗卡路里逻辑
        handlerOtherCarBleBean(2, DataUtils.getCalorie(distance),
                getString(R.string.ble_unit_type_11, DataUtils.getCalorie(distance)));
        mRedMeat.setText(carBleBeans.get(2).name);
        //节约树木逻辑
        carBleBeans.get(8).name = getString(R.string.ble_unit_type_11, DataUtils.getEconomyTree(distance));
        carBleBeans.get(8).uploadNum = carBleBeans.get(8).name;
        //当前速度逻辑
        mSpeedNum.setText(getString(R.string.ble_unit_type_11, isKm ? speed : DataUtils.getMph(speed)));
        // The dial always follows the raw speed, truncated to an int, whatever unit is shown.
        mSpeedProgress.setProgress((int) speed);
        //高德地图广播
        mapListenerManager.onAdapterData(carBleBeans);
    }

    // Sets the displayed name and the upload value without changing the unit
    private void handlerOtherCarBleBean(int position, double name, String uploadNum) {
        // Changes name and uploadNum but leaves the slot's unit as it was.
        CarBleBean carBleBean = carBleBeans.get(position);
        carBleBean.name = getString(R.string.ble_unit_type_11, name);
        carBleBean.uploadNum = uploadNum;
    }

    //设置蓝牙连接状态
    @Override
    public void onBleDisConnected(boolean isConnect) {
        // The checked state and the label both show the connection state passed in.
        mBleStatus.setChecked(isConnect);
        if (isConnect) {
            mBleStatus.setText(getString(R.string.pic_home_bluetooth_n));
        } else {
            mBleStatus.setText(getString(R.string.pic_home_bluetooth_p));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with the slide-down close animation.
        overridePendingTransition(0, R.anim.close_activity_bottom_anim);
    }

    private void destroyCyclingClick() {
        mDestroyCycling.getLocationOnScreen(location);
        // Centres the popup over the button and sets it just above it, overlapping by 3dp; a
        // button at x 100 with width 200 and a popup width of 120 gives 100 + 100 - 60 = 140.
        destroyCyclingPopup.showAtLocation(mDestroyCycling, Gravity.NO_GRAVITY, (location[0] + (mDestroyCycling.getWidth() / 2)) - popupWidth / 2, (location[1] - popupHeight) + SizeUtils.dp2px(3));
    }

    private ValueAnimator destroyCyclingValue;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDestroyCyclingProgress.setProgress(0);
                destroyCyclingClick();
                // The progress ring fills from 0 to 100 over one second while the finger stays
                // down.
                destroyCyclingValue = ValueAnimator.ofFloat(0, 100);
                destroyCyclingValue.setDuration(1000);
                // 给ValueAnimator添加监听器，以获取不断变化的动画值
                destroyCyclingValue.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    mDestroyCyclingProgress.setProgress((int) value);
                    // Reaching 100 dismisses the hint, drops the animator and ends the ride.
                    if (value >= 100) {
                        closeDestroyCyclingValue();
                        finishCar();
                    }
                });
                mDestroyCyclingProgress.setVisibility(View.VISIBLE);
                mDestroyCyclingText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_over_touch_n, 0, 0);
                mDestroyCyclingImg.setBackgroundResource(R.drawable.color_d63e4d_oval_bg);
                destroyCyclingValue.start();
                break;
            // Lifting early cancels the hold and restores the idle look, so no ride ends.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                closeDestroyCyclingValue();
                mDestroyCyclingProgress.setVisibility(View.INVISIBLE);
                mDestroyCyclingText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_over_n, 0, 0);
                mDestroyCyclingImg.setBackgroundResource(R.drawable.color_ef4c5c_oval_bg);
                mDestroyCyclingProgress.setProgress(0);
                break;
        }
        // Every event is consumed so that this view keeps receiving the gesture through ACTION_UP
        // or ACTION_CANCEL.
        return true;
    }

    private void closeDestroyCyclingValue() {
        destroyCyclingPopup.dismiss();
        // The field is null after an earlier close, for example when ACTION_UP follows a completed
        // hold.
        if (destroyCyclingValue != null)
            destroyCyclingValue.cancel();
        destroyCyclingValue = null;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public boolean isConnect() {
        //连接车辆的逻辑
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        // Same logged-in fallback as getBikeId, applied to the stored bike MAC address.
        if (isLogin(false)) {
            if (TextUtils.isEmpty(bleMac)) {
                bleMac = Hawk.get("ACTION_KEY_BIKE_MAC");
            }
        }
        // An empty MAC or no matching connected device gives false.
        if (!TextUtils.isEmpty(bleMac))
            if (allConnectedDevice != null) {
                for (BleDevice bleDevice : allConnectedDevice) {
                    if (bleDevice != null && bleDevice.getMac().equals(bleMac)) {
                        return true;
                    }
                }
            }
        return false;
    }

    /**
     * Scales the overlay copy of the start button about a point at half its width and 80% of its
     * height; 1 to 8 grows it and 8 to 1 shrinks it.
     */
    final void startAnim(int start, int end) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(start, end, start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
        scaleAnimation.setDuration(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The backdrop is hidden as soon as the shrink begins.
                if (start > end) {
                    mGoBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After growing, the backdrop shows with "3", and after 200 ms mStartNum is
                // animated; when that ends the overlay hides and the shrink runs.
                if (start < end) {
                    mGoBg.setVisibility(View.VISIBLE);
                    mStartNum.setText("3");
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        AnimUtils.startAnimationSet(mStartNum, true, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mCopyStartCycling.setVisibility(View.GONE);
                                startAnim(8, 1);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }, 200);
                } else {
                    // After shrinking, the start button is swapped for the stop button, which
                    // makes isStop() true, and the presenter starts the ride.
                    mCopyStartCycling.setVisibility(View.GONE);
                    mStartCycling.setVisibility(View.GONE);
                    mStopCycling.setVisibility(View.VISIBLE);
                    createPresenter().start();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationSet.addAnimation(scaleAnimation);
        // The overlay must be visible for either phase to be seen.
        mCopyStartCycling.setVisibility(View.VISIBLE);
        mCopyStartCycling.startAnimation(animationSet);
    }

}
