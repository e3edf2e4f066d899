/*
 * Lets the user view and change one bike's settings over Bluetooth: auto-off time, backlight,
 * power gear, speed limit, speed unit, the star-tover choice and cruise, along with self-check,
 * battery details, renaming and unbinding. initView reads the CarDeviceBean from the intent.
 * processLogic paints the settings last cached in Hawk (or defaults), asks the presenter for
 * device data, and loads the model's feature list first from the local greenDAO cache and then
 * from the network. User actions go to BleSetPresenter, and the view callbacks reply_ble,
 * set_car_ble and modelConfSuccess repaint the screen. Controls are enabled only while the bike
 * with the matching MAC is connected, and onDestroy writes the latest device reply back to Hawk.
 */
package com.dt.fifth.modules.car.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.ErrorCallback;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.greendao.CommonDaoUtils;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.widget.JMSwitchButton;
import com.dt.fifth.base.common.widget.ovalbutton.OnOvalButtonListener;
import com.dt.fifth.base.common.widget.ovalbutton.OvalButton;
import com.dt.fifth.base.common.widget.seekbar.JMSeekBar;
import com.dt.fifth.base.common.widget.seekbar.OnSeekBarChangedListener;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.dialog.SelfCheckingSuccessDialog;
import com.dt.fifth.modules.login.nickname.NicknameActivity;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.ModelConfBean;
import com.dt.fifth.send.BikeInfoEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as its own view, seek-bar listener and radio-group listener, so both seek bars and both
 * radio groups route back into the methods below.
 */
public class BleSetActivity extends BaseActivity<BleSetView> implements BleSetView,
        OnSeekBarChangedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Injected instance that createPresenter returns; every settings change is sent through it.
     */
    @Inject
    BleSetPresenter mPresenter;

    @BindView(R.id.carNickName)
    TextView mCarNickName;
    @BindView(R.id.km)
    RadioButton mKm;
    @BindView(R.id.miles)
    RadioButton mMiles;
    @BindView(R.id.unit_radio_group)
    RadioGroup mUnitRadioGroup;
    @BindView(R.id.unitLayout)
    LinearLayout mUnitLayout;
    @BindView(R.id.cut_gear)
    ImageView mCutGear;
    @BindView(R.id.powerGear)
    TextView mPowerGear;
    @BindView(R.id.add_gear)
    ImageView mAddGear;
    @BindView(R.id.gearLayout)
    LinearLayout mGearLayout;
    @BindView(R.id.pedalLayout)
    LinearLayout mPedalLayout;
    @BindView(R.id.cut_speed)
    ImageView mCutSpeed;
    @BindView(R.id.rate_limiting)
    TextView mRateLimiting;
    @BindView(R.id.add_speed)
    ImageView mAddSpeed;
    @BindView(R.id.rateLimitingLayout)
    LinearLayout mRateLimitingLayout;
    @BindView(R.id.auto_off_seekBar)
    JMSeekBar mAutoOffSeekBar;
    @BindView(R.id.autoOffLayout)
    LinearLayout mAutoOffLayout;
    @BindView(R.id.light)
    JMSeekBar mLight;
    @BindView(R.id.lightLayout)
    LinearLayout mLightLayout;
    @BindView(R.id.star_tover_not_zero)
    RadioButton mStarToverNotZero;
    @BindView(R.id.star_tover_zero)
    RadioButton mStarToverZero;
    @BindView(R.id.star_tover_group)
    RadioGroup mStarToverGroup;
    @BindView(R.id.starToverLayout)
    LinearLayout mStarToverLayout;
    @BindView(R.id.cruiseSwitch)
    JMSwitchButton mCruiseSwitch;
    @BindView(R.id.cruiseBut)
    OvalButton mCruiseBut;
    @BindView(R.id.cruiseLayout)
    LinearLayout mCruiseLayout;
    @BindView(R.id.self_checking)
    LinearLayout mSelfChecking;
    @BindView(R.id.batteryOrder)
    TextView mBatteryOrder;
    @BindView(R.id.batteryCharge)
    TextView mBatteryCharge;
    @BindView(R.id.batteryLoss)
    TextView mBatteryLoss;
    @BindView(R.id.batteryLayout)
    LinearLayout mBatteryLayout;

    private CarDeviceBean carDeviceBean;
    /**
     * Bluetooth MAC of this bike; it stays empty when the intent carries no CarDeviceBean, and
     * isConnect then returns false.
     */
    private String mac = "";
    /**
     * Car id, used as the Hawk key for cached settings, for unbinding, and returned by bikeId.
     */
    private String carId = "";
    /**
     * Gear labels in display order; a label's index is what the gear buttons send and what
     * setPowerGearText maps device values onto.
     */
    private List<String> gearList;
    private SelfCheckingSuccessDialog selfCheckingDialog;

    /**
     * DAO for the locally cached model feature lists; assigned in processLogic before the first
     * lookup.
     */
    private CommonDaoUtils<LocalModelConfBean, Long> commonDaoUtils;
    private boolean isUseDefault;

    /**
     * Last settings reported through reply_ble; onDestroy saves them to Hawk so the next visit
     * starts from them.
     */
    private BleAnalyseBean.Ble31 bleSetBean;


    @Override
    protected BasePresenter<BleSetView> createPresenter() {
        return mPresenter;
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ble_set;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }


    @Override
    protected boolean isBarDarkFont() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }


    @Override
    protected boolean isShowSuccess() {
        return false;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.set));
        setTitleBarDividerViewVisibility(View.VISIBLE);
        mTitleBar.setDividerViewBgColor(getResources().getColor(R.color.login_color_20B4BCC6));
        // mac and carId keep their empty defaults when no bean is passed.
        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");
        if (carDeviceBean != null) {
            mac = carDeviceBean.getBleMac();
            carId = carDeviceBean.id;
            mCarNickName.setText(carDeviceBean.carName);
        }
        // Indexes 0..6 hold -3..3, with the 关闭 label at index 3, which setPowerGearText shows for
        // a device value of 0.
        gearList = new ArrayList<>();
        gearList.add("-3");
        gearList.add("-2");
        gearList.add("-1");
        gearList.add("关闭");
        gearList.add("1");
        gearList.add("2");
        gearList.add("3");
        // Confirming the prompt asks the presenter to unbind this car by carId; cancelling does
        // nothing.
        promptDialog = new PromptDialog(this)
                .setMsg(getString(R.string.unbund_car_hint))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        mPresenter.bike_bind_id(carId);
                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });
        selfCheckingDialog = new SelfCheckingSuccessDialog(this);
        // Builds one self-check row per entry of the string array, with only the name filled in.
        String[] arrays = getResources().getStringArray(R.array.self_checking_array);
        List<SelfCheckingSuccessDialog.SelfCheckingBean> lists = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            SelfCheckingSuccessDialog.SelfCheckingBean bean = new SelfCheckingSuccessDialog.SelfCheckingBean();
            bean.name = arrays[i];
            lists.add(bean);
        }
        // Registered with the shared BLE client so the dialog receives write/notify events;
        // onDestroy removes it again.
        BleApiClient.getInstance().addBleWriteNotifyListener(selfCheckingDialog);
        selfCheckingDialog.setLists(lists);

    }

    private PromptDialog promptDialog;

    @Override
    protected void setListener() {
        // Both seek bars report to this activity, and onStopTrackingTouch tells them apart by view
        // id.
        mAutoOffSeekBar.setOnRangeChangedListener(this);
        mLight.setOnRangeChangedListener(this);
        //解绑
        setOnClick(R.id.unbund_car, aVoid -> {
            promptDialog.show();
        });

        //档位切换
        setOnClick(mCutGear, aVoid -> {
            // Steps down one label and sends the new index. At the first label (-3), indexOf gives
            // 0, and -1 is dropped. If the shown text is not in the list, indexOf gives -1, this
            // becomes -2, and nothing is sent.
            int limiting = gearList.indexOf(mPowerGear.getText().toString()) - 1;
            if (limiting >= 0) {
                mPresenter.powerGearClick(limiting);
            }
        });
        //档位切换
        setOnClick(mAddGear, aVoid -> {
            // At the last label (3) the index would be 7, equal to the list size, so nothing is
            // sent. An unknown label gives -1 + 1 = 0, so index 0 is sent.
            int limiting = gearList.indexOf(mPowerGear.getText().toString()) + 1;
            if (limiting < gearList.size()) {
                mPresenter.powerGearClick(limiting);
            }
        });
        // A single tap steps the limit by one through the boolean overload, with the cut button
        // passing true and the add button false. The current value comes from the label tag and
        // must stay above the model minimum, or below the maximum for adding.
        setOnClick(mCutSpeed, aVoid -> {
            System.out.println("系统允许max：" + carDeviceBean.getMaxSpeedInt() + ",最小：" + carDeviceBean.getMinSpeedInt() + "当前值：" + getCurrentSpeed());
            if (getCurrentSpeed() > carDeviceBean.getMinSpeedInt()) {
                mPresenter.rateLimitingClick(true);
            } else {
                ToastUtils.showLong(R.string.error_21);
            }
        });
        setOnClick(mAddSpeed, aVoid -> {
            if (getCurrentSpeed() < carDeviceBean.getMaxSpeedInt()) {
                mPresenter.rateLimitingClick(false);
            } else {
                ToastUtils.showLong(R.string.error_22);
            }
        });
        // Self-check opens only while this bike is connected; otherwise a toast is shown instead.
        setOnClick(mSelfChecking, aVoid -> {
            if (isConnect()) {
                selfCheckingDialog.show();
            } else {
                ToastUtils.showLong(R.string.pic_home_bluetooth_p);
            }
        });


        setOnClick(R.id.carNickNameLayout, aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putString("carNickName", carDeviceBean.carName);
            bundle.putString("bikeId", carDeviceBean.id);
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(bundle, NicknameActivity.class);
        });


        // Sends 1 when the switch reports checked, else 0. There is no connection check here,
        // unlike the oval button below; changeViewStatus disables the switch while disconnected.
        setOnClick(mCruiseSwitch, aVoid -> {
            mPresenter.cruiseSwitchClick(mCruiseSwitch.isChecked() ? 1 : 0);
        });

        mCruiseBut.setOnButtonListener(new OnOvalButtonListener() {
            @Override
            public void onClick(boolean status, int id) {
                // The oval button checks the connection itself and shows a toast instead of
                // sending when the bike is not connected.
                if (isConnect()) {
                    mPresenter.cruiseSwitchClick(status ? 1 : 0);
                } else {
                    ToastUtils.showLong(R.string.error_06);
                }
            }
        });


        // Rename events update the in-memory bean, persist it through the car-device DAO and
        // refresh the label, for as long as the lifecycle binding lasts.
        toObservableAndBindToLifecycle(BikeInfoEvent.class, bikeInfoEvent -> {
            CommonDaoUtils<CarDeviceBean, String> daoUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
            carDeviceBean.carName = bikeInfoEvent.carName;
            daoUtils.update(carDeviceBean);
            mCarNickName.setText(bikeInfoEvent.carName);
        });

        //长按加速度
        mAddSpeed.setOnLongClickListener(v -> {
            startDisposable(true);
            return true;
        });
        //长按减速度
        mCutSpeed.setOnLongClickListener(v -> {
            startDisposable(false);
            return true;
        });
        // Ends the repeat on finger lift or gesture cancel; returning false leaves normal click
        // and long-click handling in place.
        View.OnTouchListener stopOnRelease = (v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stopNumDisposable();
            }
            return false;
        };
        mAddSpeed.setOnTouchListener(stopOnRelease);
        mCutSpeed.setOnTouchListener(stopOnRelease);
    }

    /**
     * Repeats the speed-limit step every 100 ms on the main thread until stopNumDisposable runs.
     * It cancels any running timer first, seeds the counter from the label tag, and sends each new
     * absolute value to the presenter. Example: with a tag of 23 and a maximum of 25, ticks send
     * 24 and then 25, and every later tick only shows the limit toast until the finger lifts.
     * Ticks advance from rateLimitingNum, not from the tag.
     */
    private void startDisposable(boolean isContinuousDisposable) {
        stopNumDisposable();
        // Casts the tag directly, so it relies on initBleView or set_car_ble having stored an
        // Integer there.
        rateLimitingNum = (int) mRateLimiting.getTag();
        numAddDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> {
                    if (isContinuousDisposable) {
                        // Bounds are read from the bean on every tick, not once when the timer
                        // starts.
                        if ((rateLimitingNum + 1) > carDeviceBean.getMaxSpeedInt()) {
                            ToastUtils.showLong(R.string.error_22);
                        } else {
                            rateLimitingNum++;
                            mPresenter.rateLimitingClick(rateLimitingNum);
                        }
                    } else {
                        if ((rateLimitingNum - 1) < carDeviceBean.getMinSpeedInt()) {
                            ToastUtils.showLong(R.string.error_21);
                        } else {
                            rateLimitingNum = rateLimitingNum - 1;
                            mPresenter.rateLimitingClick(rateLimitingNum);
                        }
                    }
                }).subscribe();
    }


    /**
     * Handle of the running repeat timer, or null when none runs.
     */
    private Disposable numAddDisposable;
    /**
     * Speed limit the repeat timer last sent, seeded from the label tag.
     */
    private int rateLimitingNum;

    /**
     * Disposes the timer if one is live and clears the handle; with no timer it does nothing.
     * Called on release, before starting a new timer, and in onDestroy.
     */
    public void stopNumDisposable() {
        if (numAddDisposable != null && !numAddDisposable.isDisposed()) {
            numAddDisposable.dispose();
        }
        numAddDisposable = null;
    }


    /**
     * 去获取车辆的配置参数
     */
    private long initLocalModelConfBean(boolean isInit) {
        // Scans every cached row for one whose car id and model id both match this bike, and the
        // first match wins. With isInit, the cached feature list is applied at once without being
        // saved again. The row id is returned, and -1 means there is no cache for this pair.
        List<LocalModelConfBean> lists = commonDaoUtils.queryAll();
        if (lists != null && lists.size() != 0) {
            for (int i = 0; i < lists.size(); i++) {
                if (carDeviceBean.id.equals(lists.get(i).cardId) && carDeviceBean.modelId.equals(lists.get(i).modelId)) {
                    if (isInit) {
                        //去初始化数据
                        modelConfSuccess(lists.get(i).getModelConfBeans(), false);
                    }
                    //返回当前数据的id
                    return lists.get(i).getId();
                }
            }
        }
        return -1;
    }

    /**
     * Current limit from the label tag, or 0 when the tag is missing or not an Integer.
     */
    private int getCurrentSpeed() {
        Object o = mRateLimiting.getTag();
        if (o instanceof Integer) {
            return (int) o;
        }
        return 0;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Whole-number indicator format; onStopTrackingTouch reuses it to turn the float progress
        // into the integer it sends.
        mAutoOffSeekBar.setIndicatorTextDecimalFormat("0");
        // Settings cached under carId by onDestroy; a first visit falls back to a default Ble31
        // built with 25.
        BleAnalyseBean.Ble31 ble31 = Hawk.get(carId);
        if (ble31 == null) {
            ble31 = new BleAnalyseBean.Ble31(25);
            isUseDefault = true;
        }
        initBleView(ble31);
        mUnitRadioGroup.setOnCheckedChangeListener(this);
        mStarToverGroup.setOnCheckedChangeListener(this);
        // Controls start enabled or disabled according to whether the bike is connected right now.
        changeViewStatus(isConnect());
        mPresenter.CMD_BLE_30();
        //先去初始化数据
        commonDaoUtils = DaoUtilsStore.getInstance().getLocalModelConfBeanUtils();

        // A cached feature list is shown at once; only without one does the page show the loading
        // state. Either way, the network copy is requested next.
        if (initLocalModelConfBean(true) == -1) {
            showLayout(LoadingCallback.class);
        }
        //去获取当前车辆的配置信息
        mPresenter.model_conf(carDeviceBean.modelId);
    }

    private void initBleView(BleAnalyseBean.Ble31 ble31) {
        // Auto-off progress is clamped to 0..100, e.g. 150 shows 100 and -5 shows 0.
        if (ble31.turnOffTime > 100) {
            mAutoOffSeekBar.setProgress(100);
        } else {
            mAutoOffSeekBar.setProgress(Math.max(ble31.turnOffTime, 0));
        }
        // Backlight is shown one lower than the device value and clamped at 0, and anything above
        // 100 is shown as 4. E.g. device value 3 becomes progress 2, and onStopTrackingTouch adds
        // the 1 back.
        if (ble31.backLight > 100) {
            mLight.setProgress(4);
        } else {
            mLight.setProgress(Math.max(Math.max(ble31.backLight, 0) - 1, 0));
        }
        setPowerGearText(ble31.powerGear);
        // Listeners are detached while the radio buttons are set from device data, so these
        // programmatic checks send no unit or mode commands back; they are reattached below.
        mUnitRadioGroup.setOnCheckedChangeListener(null);
        mStarToverGroup.setOnCheckedChangeListener(null);
        if (ble31.speedUnit == 1) {
            mMiles.setChecked(true);
            setUnitRadioButton(mMiles.getId());
        } else {
            mKm.setChecked(true);
            setUnitRadioButton(mKm.getId());
        }
        if (ble31.bootMode == 0) {
            mStarToverZero.setChecked(true);
            setZeroRadioButton(mStarToverZero.getId());
        } else {
            mStarToverNotZero.setChecked(true);
            setZeroRadioButton(mStarToverNotZero.getId());
        }

        // The tag carries the numeric limit that the speed buttons and timer read; the text always
        // says km/h.
        mRateLimiting.setText(ble31.rateLimiting + "km/h");
        mRateLimiting.setTag(ble31.rateLimiting);

        mCruiseSwitch.setChecked(ble31.cruiseMode == 1);
        mCruiseBut.setStatus(ble31.cruiseMode == 1);
        mUnitRadioGroup.setOnCheckedChangeListener(this);
        mStarToverGroup.setOnCheckedChangeListener(this);


        mBatteryOrder.setText(ble31.getBatteryOrder());
        mBatteryCharge.setText(getString(R.string.battery_info_02_num, ble31.batteryCharge));
        mBatteryLoss.setText(ble31.batteryLoss + "%");
    }

    /**
     * Toggles every adjustable control with the connection; the layouts, nickname row and
     * self-check entry stay active.
     */
    private void changeViewStatus(boolean isConnect) {
        mAutoOffSeekBar.setEnabled(isConnect);
        mLight.setEnabled(isConnect);
        mMiles.setEnabled(isConnect);
        mStarToverZero.setEnabled(isConnect);
        mStarToverNotZero.setEnabled(isConnect);
        mCutSpeed.setEnabled(isConnect);
        mAddSpeed.setEnabled(isConnect);
        mKm.setEnabled(isConnect);
        mCutGear.setEnabled(isConnect);
        mAddGear.setEnabled(isConnect);
        mPowerGear.setEnabled(isConnect);
        mCruiseSwitch.setEnabled(isConnect);
        mCruiseBut.setEnabled(isConnect);
    }

    @Override
    public void reply_ble(BleAnalyseBean.Ble31 ble31) {
        // Keeps the full reply for onDestroy to cache, then repaints every control from it.
        this.bleSetBean = ble31;
        initBleView(ble31);
    }

    @Override
    public void set_car_ble(BleAnalyseBean.Ble31 bean) {
        // Refreshes only gear and speed limit, keeping the tag in step with the label text.
        setPowerGearText(bean.powerGear);
        mRateLimiting.setTag(bean.rateLimiting);
        mRateLimiting.setText(bean.rateLimiting + "km/h");
    }

    @Override
    protected void onDestroy() {
        stopNumDisposable();
        // Only a device reply is cached; the defaults or Hawk copy shown before any reply are not
        // written back.
        if (bleSetBean != null) {
            bleSetBean.bikeId = carId;
            Hawk.put(bleSetBean.bikeId, bleSetBean);
        }

        // Unregisters the self-check dialog added in initView so it stops receiving BLE events.
        if (selfCheckingDialog != null) {
            BleApiClient.getInstance().removeBleWriteNotifyListener(selfCheckingDialog);
        }
        super.onDestroy();
    }

    @Override
    public boolean isConnect() {
        // Connected only if some device in the BLE manager's connected list has exactly this MAC;
        // an empty MAC or null list gives false.
        List<BleDevice> mList = BleManager.getInstance().getAllConnectedDevice();
        if (!TextUtils.isEmpty(mac) && mList != null) {
            for (BleDevice mBleDevice : mList) {
                if (mBleDevice != null && mBleDevice.getMac().equals(mac)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDisConnected() {
        changeViewStatus(false);
    }


    /**
     * Maps a device gear value onto gearList: values 253..255 become indexes 0..2 (-3..-1), and
     * other values shift up by 3. So 0 gives index 3 (关闭), and 3 gives index 6.
     */
    private void setPowerGearText(int powerGear) {
        int num;
        if (powerGear >= 253) {
            num = powerGear - 253;
        } else {
            num = powerGear + 3;
        }
        String gear = gearList.get(num);
        mPowerGear.setText(gear);
    }

    @Override
    public String bikeMac() {
        return mac;
    }

    @Override
    public void onConnectSuccess() {
        changeViewStatus(true);
    }


    @Override
    public void modelConfSuccess(List<ModelConfBean> lists, boolean isSave) {
        // Each listed code reveals one settings section, and other codes are ignored. Sections are
        // only made visible here, so a later list with fewer codes hides nothing shown earlier.
        for (int i = 0; i < lists.size(); i++) {
            switch (lists.get(i).getCode()) {
                case 2:
                    mAutoOffLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mRateLimitingLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mUnitLayout.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mGearLayout.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    mLightLayout.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    mStarToverLayout.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    mCruiseLayout.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    mSelfChecking.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    mBatteryLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // Toasts when the model has features but the bike is not connected. Because processLogic
        // can apply the cache and then the network result, the toast can appear twice.
        if (!isConnect() && lists.size() != 0) {
            ToastUtils.showLong(R.string.error_24);
        }
        showSuccess();
        // Only network results are saved. The row for this car and model is updated in place if it
        // exists, otherwise a new row is inserted, and the list is copied first.
        if (isSave) {
            long aLong = initLocalModelConfBean(false);
            if (aLong != -1) {
                LocalModelConfBean bean = commonDaoUtils.queryById(aLong);
                bean.setModelConfBeans(new ArrayList<>(lists));
                commonDaoUtils.update(bean);
            } else {
                LocalModelConfBean bean = new LocalModelConfBean();
                bean.setCardId(carDeviceBean.id);
                bean.setModelId(carDeviceBean.modelId);
                bean.setModelConfBeans(new ArrayList<>(lists));
                commonDaoUtils.insert(bean);
            }
        }
    }

    @Override
    public void modelConfFails() {

        // The error page shows on a failed fetch even when a cached feature list is already on
        // screen.
        showLayout(ErrorCallback.class);
    }


    @Override
    public String bikeId() {
        return carId;
    }

    @Override
    protected void onNetReload(View v) {
        // Retry from the error page: shows loading and fetches the feature list again.
        showLayout(LoadingCallback.class);
        mPresenter.model_conf(carDeviceBean.modelId);
    }

    @Override
    public void onStartTrackingTouch(JMSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(JMSeekBar view, boolean isLeft) {
        // Auto-off progress is formatted with the "0" pattern and parsed back, e.g. 37.6 becomes
        // "38" and sends 38.
        if (view.getId() == mAutoOffSeekBar.getId()) {
            String time = view.getLeftSeekBar().getIndicatorTextDecimalFormat().format(mAutoOffSeekBar.getLeftSeekBar().getProgress());
            mPresenter.turnOffTimeClick(Integer.parseInt(time));
        } else {
            // Any other seek bar is the backlight; progress 2 is sent as 3, undoing the minus one
            // in initBleView.
            mPresenter.backLightClick((int) mLight.getLeftSeekBar().getProgress() + 1);
        }
    }

    @Override
    public void onRangeChanged(JMSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Miles sends unit 1 and any other choice sends 0. In the other group, the zero button
        // sends 0 and any other sends 1. The checkmark drawable is then moved to the chosen
        // button.
        if (radioGroup.getId() == R.id.unit_radio_group) {
            if (id == mMiles.getId()) {
                mPresenter.unitClick(1);
            } else {
                mPresenter.unitClick(0);
            }
            setUnitRadioButton(id);
        } else {
            if (id == mStarToverZero.getId()) {
                mPresenter.starToverZeroClick(0);
            } else {
                mPresenter.starToverZeroClick(1);
            }
            setZeroRadioButton(id);
        }
    }

    /**
     * Puts the xuanze1 checkmark on the right of the chosen button and clears the other button's
     * drawables.
     */
    private void setZeroRadioButton(int id) {
        if (id == mStarToverNotZero.getId()) {
            mStarToverZero.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mStarToverNotZero.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanze1, 0);
        } else {
            mStarToverNotZero.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mStarToverZero.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanze1, 0);

        }
    }

    /**
     * Same checkmark swap for the km/miles pair.
     */
    private void setUnitRadioButton(int id) {
        if (id == mMiles.getId()) {
            mKm.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mMiles.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanze1, 0);
        } else {
            mMiles.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mKm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xuanze1, 0);
        }
    }

    @Override
    public BaseActivity<BleSetView> getBaseActivity() {
        return this;
    }
}
