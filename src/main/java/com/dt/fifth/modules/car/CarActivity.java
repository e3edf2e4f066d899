/*
 * Runs the control screen for one Bluetooth bike. It shows a banner of the user's cars, a two-page
 * pager of ride figures and a grid of settings whose taps become presenter commands. The car
 * arrives in the launching intent. initView builds the dialogs and registers with EventBus,
 * setListener wires clicks and lifecycle-bound event subscriptions, and processLogic fills the
 * grid and, when a car is present, starts the presenter and loads the car into the banner.
 * Selecting a banner page stores the car's id and MAC, requests Bluetooth permissions and asks the
 * presenter to connect. The presenter answers through CarView callbacks such as ble_status,
 * authenticationResult and set_car_ble, which update the views and shared fields like selPosition,
 * cmdItem and itemCarBleBeanPosition.
 */
package com.dt.fifth.modules.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.permission.PermissionsWithRationaleAdapterKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.FloatValueUtil;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.widget.BatteryView;
import com.dt.fifth.base.common.widget.MarginDecoration;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.modules.EventMessage;
import com.dt.fifth.modules.car.about.AboutCarActivity;
import com.dt.fifth.modules.car.adjust.AdjustActivity;
import com.dt.fifth.modules.car.help.HelpActivity;
import com.dt.fifth.modules.car.nav.OpenNavServiceingActivity;
import com.dt.fifth.modules.car.safety.SafetyActivity;
import com.dt.fifth.modules.car.set.BleSetActivity;
import com.dt.fifth.modules.dialog.ActivateDialog;
import com.dt.fifth.modules.dialog.ActivateEnum;
import com.dt.fifth.modules.dialog.BrakeChooseDialog;
import com.dt.fifth.modules.dialog.ErrorDialog;
import com.dt.fifth.modules.dialog.IsOpenNavServiceDialog;
import com.dt.fifth.modules.dialog.PopupItemBean;
import com.dt.fifth.modules.dialog.RecyclerPopupWindow;
import com.dt.fifth.modules.login.qr.QrCodeActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.map.navi.MapGdRouteActivity;
import com.dt.fifth.network.parameter.bean.BikeCodeBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.BikeInfoEvent;
import com.dt.fifth.send.BikeSecretEvent;
import com.dt.fifth.send.ChangeCarDevicesEvent;
import com.dt.fifth.send.LoginEvent;
import com.dt.fifth.send.UploadBleEvent;
import com.orhanobut.hawk.Hawk;
import com.qw.soul.permission.bean.Permission;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own CarView, so presenter results come back into this activity. Every accessor for
 * the current car indexes carDeviceAdapter's data with selPosition and guards against an empty
 * list first.
 */
public class CarActivity extends BaseActivity<CarView> implements CarView {
    @Inject
    CarPresenter presenter;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.ble_recycler_view)
    RecyclerView mBleRecyclerView;
    @BindView(R.id.ble_status)
    AppCompatCheckedTextView mBleStatus;
    @BindView(R.id.bike_time_tv)
    TextView mBikeTimeTv;
    @BindView(R.id.battery_tv)
    TextView batteryTv;
    @BindView(R.id.error_tv)
    TextView mErrorTv;
    @BindView(R.id.newDot)
    View mNewDot;
    @BindView(R.id.carName)
    MarqueeTextView mCarName;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.ble_status_tv)
    TextView mBleStatusTv;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.battery_layout)
    LinearLayout mBatteryLayout;
    @BindView(R.id.bikeTimeLayout)
    LinearLayout mBikeTimeLayout;
    @BindView(R.id.error_img)
    ImageButton mErrorImg;
    @BindView(R.id.headLampTv)
    TextView mHeadLampTv;
    @BindView(R.id.headLamp)
    AppCompatCheckedTextView mHeadLamp;
    @BindView(R.id.right_gray_dot)
    ImageView mrightGrayDot;
    @BindView(R.id.left_gray_dot)
    ImageView mLeftGrayDot;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.seizeSeat)
    RelativeLayout mSeizeSeat;
    @BindView(R.id.re_connect_tv)
    TextView mReConnectTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.connect_load_img)
    ImageView mConnectLoadImg;
    @BindView(R.id.batteryview_img)
    BatteryView batteryImg;
    BleAnalyseBean bleAnalyseBean;
    /**
     * Grid adapter for the settings tiles; its rows are replaced wholesale on disconnect and
     * patched in place by set_car_ble.
     */
    private CarBleAdapter carAdapter;
    private ImageCarAdapter carDeviceAdapter;
    /**
     * Index of the shown car in carDeviceAdapter's data; set by onChangePageSelected and read by
     * isConnect, bikeId, bikeMac, modelId and getBleUUID.
     */
    private int selPosition = 0;
    /**
     * Shared by the scan launch in clickScan and the check in onActivityResult, so both must keep
     * the same value.
     */
    private final int REQUEST_CODE_QR = 136;
    /**
     * Counts failed authentications for the current connection; reset by a successful connection
     * and by the reconnect button, and checked against 3 in authenticationResult and ble_status.
     */
    private int authenticationFailCount = 0;
    private boolean connectBleSuccess = false;
    IsOpenNavServiceDialog isOpenNavServiceDialog;
    private ActivateDialog authenFailactivateDialog;
    private ActivateDialog inputPassactivateDialog;
    private ActivateDialog linkFailactivateDialog;
    CarDeviceBean carDeviceBean;
    /**
     * Last command item and value sent from the grid. A cmdItem of 0 means no single-item reply is
     * pending, and set_car_ble resets it to 0 after applying one.
     */
    public int cmdItem, cmdItemValue;
    /**
     * Row index in carAdapter as tapped, taken before it is mapped to a function number, so
     * set_car_ble refreshes the row that was actually touched.
     */
    public int itemCarBleBeanPosition;
    public List<PageView2ItemBean> pageView2BeanList;
    public PagetView2Adapter pagetView2Adapter;
    private BrakeChooseDialog weightChooseDialog;
    private BrakeChooseDialog brakeChooseDialog;
    public Animation rotateAnimation;
    /**
     * Becomes true once set_car_ble has applied a full settings list and false again on
     * disconnect; while true, grid taps skip the not-connected toast.
     */
    private boolean isInitLayout = false;
    /**
     * Secret to authenticate with; starts as the car's stored secret and is replaced by whatever
     * the user enters, then compared with the stored one after a successful authentication.
     */
    private String secret;

    /**
     * True between onStart and onStop; the password, link-failure and authentication-failure
     * dialogs are only shown while it is set.
     */
    boolean isForeGround = false;

    @Override
    protected BasePresenter<CarView> createPresenter() {
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleView(mTitleBar);
        //获取车辆详情
        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");
        // onBackPressed does not stop this method, so the rest of the views are still built;
        // processLogic later returns before presenter.init when the car is missing.
        if (carDeviceBean == null) {
            onBackPressed();
        } else {
            secret = carDeviceBean.getSecret();
        }

        // Page 0 holds cadence, speed and calorie figures, page 1 only the single-ride mileage;
        // set_car_ble and ble_status write to these two entries by index.
        pageView2BeanList = new ArrayList<>();
        PageView2ItemBean pageView2ItemBean1 = new PageView2ItemBean();
        pageView2ItemBean1.leftValue = "——";
        pageView2ItemBean1.leftUnit = "RPM";
        pageView2ItemBean1.leftName = getString(R.string.step_frequency);
        pageView2ItemBean1.centerValue = "——";
        pageView2ItemBean1.centerUnit = "km/h";
        pageView2ItemBean1.centerName = getString(R.string.current_speed);
        pageView2ItemBean1.rightValue = "——";
        pageView2ItemBean1.rightUnit = "kcal";
        pageView2ItemBean1.rightName = getString(R.string.single_calorie);
        pageView2BeanList.add(pageView2ItemBean1);
        PageView2ItemBean pageView2ItemBean2 = new PageView2ItemBean();
        pageView2ItemBean2.centerValue = "——";
        pageView2ItemBean2.centerUnit = "km";
        pageView2ItemBean2.centerName = getString(R.string.single_mileage);
        pageView2BeanList.add(pageView2ItemBean2);

        pagetView2Adapter = new PagetView2Adapter(pageView2BeanList);
        viewpager2.setAdapter(pagetView2Adapter);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Page dots flip on scroll: on page 0 only the right dot shows, on any later page
                // only the left one.
                if (position == 0) {
                    mLeftGrayDot.setVisibility(View.GONE);
                    mrightGrayDot.setVisibility(View.VISIBLE);
                } else {
                    mLeftGrayDot.setVisibility(View.VISIBLE);
                    mrightGrayDot.setVisibility(View.GONE);
                }

            }
        });
        //设置车列表
        carDeviceAdapter = new ImageCarAdapter(new ArrayList<>(), this);
        // The banner adapter gets the presenter so it can act on cars itself.
        carDeviceAdapter.setPresenter(presenter);
        banner.setAdapter(carDeviceAdapter);
        banner.setBannerGalleryEffect(13, 8);
        isOpenNavServiceDialog = new IsOpenNavServiceDialog(this);
        //开启服务
        isOpenNavServiceDialog.setOnOpenNavServiceListener(new IsOpenNavServiceDialog.OnOpenNavServiceListener() {
            @Override
            public void OnOpenNavService() {
                ActivityUtils.startActivity(OpenNavServiceingActivity.class);
            }
        });
        authenFailactivateDialog = new ActivateDialog(this);
        authenFailactivateDialog.setTitleStr(getString(R.string.vehicle_certification_failure));
        authenFailactivateDialog.setActivateEnum(ActivateEnum.ACTIVATE_FAIL);
        //激活码输入
        inputPassactivateDialog = new ActivateDialog(this);
        inputPassactivateDialog.setTitleStr(getString(R.string.input_super_pass));
        inputPassactivateDialog.setActivateEnum(ActivateEnum.INPUT_PASS);
        // The password dialog cannot be cancelled; its cancel path closes the whole screen through
        // clickCancel instead.
        inputPassactivateDialog.setEnableCancel(false);
        inputPassactivateDialog.setInputListener(new ActivateDialog.OnInputListener() {
            @Override
            public void clickScan() {
                Bundle bundle = new Bundle();
                // Marks the scan screen as returning a result, which onActivityResult then reads
                // under REQUEST_CODE_QR.
                bundle.putBoolean("forResult", true);
                ActivityUtils.startActivityForResult(bundle, CarActivity.this, QrCodeActivity.class, REQUEST_CODE_QR);
            }

            @Override
            public void clickCancel() {
                finish();
            }
        });
        //连接失败
        linkFailactivateDialog = new ActivateDialog(this);
        linkFailactivateDialog.setTitleStr(getString(R.string.link_failure));
        linkFailactivateDialog.setActivateEnum(ActivateEnum.LINK_FAIL);

        // Balanced by the unregister in onDestroy; needed for onEventMessage to receive updates.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        //设置
        setOnClick(R.id.setting, clickView -> {
            // Nothing to configure until the banner holds at least one car.
            if (carDeviceAdapter.getData().size() <= 0) {
                return;
            }
            if (carDeviceAdapter.getData().size() > 0) {
                CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
                Bundle bundle = new Bundle();
                bundle.putParcelable("carDeviceBean", carDeviceBean);
                ActivityUtils.startActivity(bundle, BleSetActivity.class);
            }
        });

        toObservableAndBindToLifecycle(ChangeCarDevicesEvent.class, o -> {
            // 车切换
            CarDeviceBean carDeviceBean1 = o.carDeviceBean;
            // A switch to the same MAC, or a missing old or new car, is ignored so an existing
            // connection is kept. Otherwise the connect loop is stopped and the link dropped
            // before the new car and its secret are loaded, so no reply from the old bike is
            // handled as the new one.
            if (carDeviceBean1 == null || carDeviceBean == null || carDeviceBean.getBleMac().equals(carDeviceBean1.getBleMac())) {
                return;
            }
            this.carDeviceBean = carDeviceBean1;
            presenter.stopConnectToBleDisposable();
            BleApiClient.getInstance().disconnect();
            secret = carDeviceBean.getSecret();
            List<CarDeviceBean> data = new ArrayList<>();
            data.add(carDeviceBean);
            bike_user_list_success(data);
            presenter.bike_real_time();
        });

        // Applies a rename to the car currently shown in the banner; this lambda assumes the
        // banner list is not empty.
        toObservableAndBindToLifecycle(BikeInfoEvent.class, o -> {
            // 车名修改
            CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
            carDeviceBean.carName = o.carName;
            mCarName.setText(carDeviceBean.carName);
        });

        // Forwards the upload flag straight to the presenter.
        toObservableAndBindToLifecycle(UploadBleEvent.class, o -> presenter.setUploadBle(o.isUpload));

        setOnClick(R.id.back_img, o -> onBackPressed());

        setOnClick(R.id.btn_home_course_selector, o -> {
            if (carDeviceAdapter.getData().size() > 0) {
                CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
                Bundle bundle = new Bundle();
                bundle.putString("customerId", carDeviceBean.customerId);
                ActivityUtils.startActivity(bundle, HelpActivity.class);
            }
        });
        // 导航
        setOnClick(R.id.ib_fm_navi, o -> ActivityUtils.startActivity(MapGdRouteActivity.class));
        //头灯点击
        setOnClick(R.id.headLampLayout, o -> presenter.send_CMD_BLE_32(!mHeadLamp.isChecked() ? 1 : 0));
        //明细
        setOnClick(mErrorImg, o -> presenter.bike_code());

        // The refresh indicator is closed after 3000 ms whatever happens; a status query is only
        // written when the selected car is connected.
        mRefresh.setOnRefreshListener(refreshFinished -> {
            mRefresh.finishRefresh(3000);
            // 车状态刷新
            if (isConnect()) {
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 0x61, null));
            }
        });

        setOnClick(mErrorLayout, o -> {
            // errorDialog exists only after show_error_layout has run, so a tap before that does
            // nothing.
            if (errorDialog != null) {
                errorDialog.show();
            }
        });

        setOnClick(mReConnectTv, o -> {
            // Manual reconnect restarts the spinner and resets the failure count, giving the user
            // three fresh authentication attempts.
            mReConnectTv.setVisibility(View.GONE);
            connectAnimation(true);
            mConnectLoadImg.setVisibility(View.VISIBLE);
            authenticationFailCount = 0;
            BleApiClient.getInstance().setShowBluetooth(false);
            presenter.startConnectToBleDisposable();
        });

        // Tapping a banner item opens the details of the car at that item's own position, not
        // necessarily selPosition.
        carDeviceAdapter.setOnBannerListener((data, position) -> {
            CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("carDeviceBean", carDeviceBean);
            ActivityUtils.startActivity(bundle, AboutCarActivity.class);
        });

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onChangePageSelected(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Keeps the entered text as the candidate secret before sending it, so
        // authenticationResult can persist it on success.
        inputPassactivateDialog.setOnChooseDateListener(new ActivateDialog.OnChooseDialogListener() {
            @Override
            public boolean onChoose(String currentItemValue, int position) {
                secret = currentItemValue;
                presenter.sendAuthentication(currentItemValue);
                return true;
            }
        });

        toObservableAndBindToLifecycle(LoginEvent.class, o -> {
            // 解除绑定
            if (o.isUnbind) {
                finish();
            }
        });
    }

    /**
     * Switches the screen to the car at position: records selPosition, shows its name and stores
     * its id and MAC through bikeId(). Then it asks for the Bluetooth permissions and connects
     * only if all are granted, showing a toast otherwise. An empty banner list makes this a no-op.
     */
    private void onChangePageSelected(int position, boolean force) {
        if (carDeviceAdapter.getData().size() == 0) {
            return;
        }
        selPosition = position;
        final CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(position);
        mCarName.setText(carDeviceBean.getCarName());
        bikeId();
        PermissionManagerKt.requestAppBluePermissions(new PermissionsWithRationaleAdapterKt.OnPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean isAll, List<? extends Permission> permissions) {
                if (!isAll) {
                    ToastUtils.showLong(getString(R.string.error_26));
                } else {
                    presenter.connectToMac(carDeviceBean.getBleMac(), true);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A scan is accepted only when the password dialog is visible and the result is exactly 20
        // characters; any other QR result, including a cancelled scan with no data, shows the
        // scan-failed toast. Request codes other than REQUEST_CODE_QR go to BleApiClient.
        if (requestCode == REQUEST_CODE_QR && resultCode == RESULT_OK) {
            if (data != null && inputPassactivateDialog != null && inputPassactivateDialog.isVisible()) {
                String scanResult = data.getStringExtra("result");
                if (scanResult != null && scanResult.length() == 20) {
                    inputPassactivateDialog.setInputContent(scanResult);
                    return;
                }
            }
            ToastUtils.showLong(getString(R.string.scan_fail));
            return;
        }
        BleApiClient.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows on/off text for the head lamp, highlighted when it is on.
     */
    private void setHeadLampText(boolean isSelect) {
        mHeadLampTv.setText(getString(isSelect ? R.string.on : R.string.off));
        mHeadLampTv.setTextColor(ContextCompat.getColor(this, isSelect ? R.color.main_color_3A9CF5 : R.color.main_color_50525E));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mHeadLamp.setChecked(false);
        carAdapter = new CarBleAdapter();
        // Starts from a placeholder settings list whose twelfth value is 1 and all others 0;
        // isInitLayout stays false until real data arrives.
        isInitLayout = false;
        carAdapter.setList(presenter.getCarBleBean(0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 1, 0, 0, false));
        setHeadLampText(mHeadLamp.isChecked());
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 2);
        //刹车器
        final String[] gearArray = getResources().getStringArray(R.array.gears_array);
        //开始转动
        connectAnimation(true);

        final String[] weightArray = getResources().getStringArray(R.array.user_weight_array);
        mBleRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mBleRecyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows below 12 need a link to the bike and a passed authentication; rows 12 and above
            // skip both checks. The link check is also skipped once isInitLayout is set.
            if (!isConnect() && !isInitLayout && position < 12) {
                ToastUtils.showShort(getString(R.string.error_19));
                return;
            }
            //未鉴权通过
            if (!BleApiClient.isAuthentication && position < 12) {
                ToastUtils.showShort(getString(R.string.not_authoricy));
                return;
            }
            itemCarBleBeanPosition = position;
            CarBleBean carBleBean = carAdapter.getData().get(position);
            // 列表位置换算为功能编号，跳过 4 和 11
            if (position >= 4) position += 1;
            if (position >= 11) position += 1;
            switch (position) {
                case 0:
                    speedGears(carBleBean.value, view);
                    break;
                case 1:
                    cmdItem = 6;
                    // Toggle rows send the opposite of the shown value: a stored 1 sends 0, any
                    // other value sends 1.
                    cmdItemValue = carBleBean.value == 1 ? 0 : 1;
                    presenter.send_CMD_BLE_30(cmdItem, cmdItemValue);
                    break;
                case 2:
                    cmdItem = 1;
                    cmdItemValue = carBleBean.value == 1 ? 0 : 1;
                    presenter.send_CMD_BLE_30(cmdItem, cmdItemValue);
                    break;
                case 3:
                    cmdItem = 7;
                    cmdItemValue = carBleBean.value == 1 ? 0 : 1;
                    presenter.send_CMD_BLE_30(cmdItem, cmdItemValue);
                    break;
                case 4:
                    //速度单位
                    speedUnit(carBleBean.value, view);
                    break;
                case 5:
                    // 体重
                    weightChooseDialog = new BrakeChooseDialog(this);
                    weightChooseDialog.setList(Arrays.asList(weightArray));
                    weightChooseDialog.setTitleStr(getString(R.string.user_weight));
                    // The stored weight value is used as the list index to preselect, and the
                    // chosen index is sent back as the new value.
                    weightChooseDialog.setCurrentItem(carBleBean.value);
                    weightChooseDialog.setLabel("kg");
                    weightChooseDialog.setOnChooseDateListener((String currentItemValue, int position1) -> {
                        cmdItem = 9;
                        cmdItemValue = position1;
                        presenter.send_CMD_BLE_30(9, position1);
                    });
                    weightChooseDialog.show();
                    break;
                case 6:
                    helpgrade(carBleBean.value, view);
                    break;
                case 7:
                    fitnessRoute(carBleBean.value, view);
                    break;
                case 8:
                    cmdItem = 12;
                    cmdItemValue = carBleBean.value == 1 ? 0 : 1;
                    presenter.send_CMD_BLE_30(cmdItem, cmdItemValue);
                    break;
                case 9:
                    cmdItem = 17;
                    cmdItemValue = carBleBean.value == 1 ? 0 : 1;
                    presenter.send_CMD_BLE_30(cmdItem, cmdItemValue);
                    break;
                case 10:
                    lightSet(carBleBean.value, view);
                    break;
                case 11:
                    cmdItem = 16;
                    cmdItemValue = carBleBean.value == 1 ? 0 : 1;
                    presenter.send_CMD_BLE_30(cmdItem, cmdItemValue);
                    break;

                case 12:
                    cmdItem = 14;
                    // The clear command always sends 0 and shows the success toast at once,
                    // without waiting for a reply.
                    cmdItemValue = 0;
                    presenter.send_CMD_BLE_30(cmdItem, cmdItemValue);
                    ToastUtils.showShort(getString(R.string.clear_success));
                    break;
                case 13:
                    // 刹车器
                    brakeChooseDialog = new BrakeChooseDialog(this);
                    brakeChooseDialog.setList(Arrays.asList(gearArray));
                    // As with weight, the stored brake value doubles as the preselected index into
                    // gears_array.
                    brakeChooseDialog.setCurrentItem(carBleBean.value);
                    brakeChooseDialog.setTitleStr(getString(R.string.electronic_brake));
                    brakeChooseDialog.setOnChooseDateListener((String currentItemValue, int position1) -> {
                        cmdItem = 11;
                        cmdItemValue = position1;
                        presenter.send_CMD_BLE_30(11, position1);
                    });
                    brakeChooseDialog.show();
                    break;
                case 14:
                    ActivityUtils.startActivity(AdjustActivity.class);
                    break;
                case 15:
                    ActivityUtils.startActivity(SafetyActivity.class);
                    break;
            }
        });
        //添加间距
        mBleRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px(12)));
        // With no car from the intent the grid is built but the presenter is never started.
        if (carDeviceBean == null) {
            return;
        }
        // The presenter is initialised before the car is loaded, because loading the car selects
        // page 0 and starts a connection.
        presenter.init();

        List<CarDeviceBean> data = new ArrayList<>();
        data.add(carDeviceBean);
        bike_user_list_success(data);
        presenter.bike_real_time();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isForeGround = true;
        onVisibleToUser();
        // Returning to an already connected and authenticated bike restores the connected state
        // and restarts periodic polling; otherwise the connect loop starts again. ble_status(true)
        // does nothing if the status was already checked.
        if (isConnect() && BleApiClient.isAuthentication) {
            ble_status(true);
            //设置鉴权的状态
            presenter.setAuthentication(2);
            presenter.intervalBle();
        } else {
            presenter.startConnectToBleDisposable();
        }
    }

    protected void onVisibleToUser() {
        // Sent only when the link is up and authenticated; the upload flag is cleared on every
        // return to the foreground.
        if (isConnect() && BleApiClient.isAuthentication) {
            presenter.send_CMD_BLE_34(1);
        }
        //设置上传蓝牙数据
        presenter.setUploadBle(false);
        initNickName();
    }

    /**
     * Shows the car's name in the nickname view, cutting names over 10 characters: a 12-character
     * name becomes its first 10 characters plus "...". Requires carDeviceBean to be set.
     */
    private void initNickName() {
        // 昵称最多显示10个
        if (carDeviceBean.carName.length() > 10) {
            mNickName.setText(carDeviceBean.carName.substring(0, 10) + "...");
        } else {
            mNickName.setText(carDeviceBean.carName);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeGround = false;
        onInvisibleToUser();
    }

    protected void onInvisibleToUser() {
        presenter.setInvisibleToUser(false);
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_car;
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
        return StatusBarMode.Screen;
    }

    @Override
    public void bike_user_list_success(List<CarDeviceBean> carDeviceBeans) {
        // A null or empty list leaves the banner unchanged.
        if (carDeviceBeans == null || carDeviceBeans.size() == 0) {
            return;
        }
        List<CarDeviceBean> deviceBeans = new ArrayList<>();
        // Moves the car whose id matches the stored bike id to the front; if several match, each
        // is inserted at index 0, so the last match ends up first. Example: ids [a, b, c] with
        // stored id c give [c, a, b].
        String bikeId = Global.getBikeId();
        if (!TextUtils.isEmpty(bikeId)) {
            for (int i = 0; i < carDeviceBeans.size(); i++) {
                if (carDeviceBeans.get(i).id.equals(bikeId)) {
                    deviceBeans.add(0, carDeviceBeans.get(i));
                } else {
                    deviceBeans.add(carDeviceBeans.get(i));
                }
            }
        } else {
            deviceBeans.addAll(carDeviceBeans);
        }

        Hawk.delete("ACTION_KEY_STOP_BIKE");
        carDeviceAdapter.updateData(deviceBeans);
        if (mSeizeSeat != null) {
            mSeizeSeat.setVisibility(View.GONE);
            // The first page is selected explicitly so the connection to the front car starts even
            // if the banner fires no page change. This is skipped when mSeizeSeat is not bound.
            onChangePageSelected(0, true);
        }
    }

    /**
     * Same 10-character cut as initNickName, but applied to the user's nickname, which replaces
     * the car name shown there.
     */
    @Override
    public void user_success(UserData userData) {
        // 昵称最多显示10个
        if (userData.nickName.length() > 10) {
            mNickName.setText(userData.nickName.substring(0, 10) + "...");
        } else {
            mNickName.setText(userData.nickName);
        }
    }

    @Override
    public void ble_status(boolean isSuccess) {

        // Repeated reports of the same state are dropped, so dialogs, authentication and view
        // resets run only on a real change of connection state.
        if (isSuccess == mBleStatus.isChecked()) {
            return;
        }
        mBleStatus.setChecked(isSuccess);
        if (isSuccess) {
            mBleStatusTv.setText(getString(R.string.connect));
            authenticationFailCount = 0;
            mCarName.setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
            mBikeTimeLayout.setVisibility(View.VISIBLE);
            mBatteryLayout.setVisibility(View.VISIBLE);
            mReConnectTv.setVisibility(View.GONE);
            connectAnimation(false);
            mConnectLoadImg.setVisibility(View.GONE);
            // On a fresh connection a car without a stored secret asks for one, but only in the
            // foreground; otherwise the stored secret is sent for authentication at once. In the
            // background with no secret, the stored, empty secret is sent.
            if (TextUtils.isEmpty(carDeviceBean.getSecret()) && isForeGround) {
                if (inputPassactivateDialog != null) {
                    inputPassactivateDialog.setHintText("");
                    inputPassactivateDialog.show();
                }
            } else {
                presenter.sendAuthentication(carDeviceBean.getSecret());
            }
        } else {
            //设置初始化
            carAdapter.setList(presenter.getCarBleBean(0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 1, 0, 0,
                    false));
            isInitLayout = false;
            // The link-failure dialog is shown only in the foreground and while fewer than 3
            // authentication attempts have failed. The password dialog is closed first so the two
            // do not stack.
            if (isForeGround && authenticationFailCount < 3) {
                if (inputPassactivateDialog != null && inputPassactivateDialog.getDialog() != null && inputPassactivateDialog.getDialog().isShowing()) {
                    inputPassactivateDialog.dismiss();
                }
                if (linkFailactivateDialog.getDialog() == null || (linkFailactivateDialog.getDialog() != null && !linkFailactivateDialog.getDialog().isShowing())) {
                    linkFailactivateDialog.show();
                }
            }
            mBleStatusTv.setText(getString(R.string.not_connected));
            mCarName.setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
            mErrorLayout.setVisibility(View.GONE);
            //初始化界面
            pageView2BeanList.get(0).leftValue = "——";
            pageView2BeanList.get(0).centerValue = "——";
            pageView2BeanList.get(0).rightValue = "——";
            pageView2BeanList.get(1).centerValue = "——";
            Log.e("TAG", "ble_status: " + pageView2BeanList.get(1).centerValue);
            pagetView2Adapter.notifyDataSetChanged();
            //未连接中
            mBikeTimeLayout.setVisibility(View.GONE);
            mBatteryLayout.setVisibility(View.GONE);
            mReConnectTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starting loads the rotation once and runs it on the spinner image; stopping cancels it and
     * drops the instance, so the next start loads a fresh one.
     */
    private void connectAnimation(boolean isStart) {
        if (isStart) {
            mBleStatusTv.setText(getString(R.string.connecting));
            if (rotateAnimation == null) {
                rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            }
            mConnectLoadImg.startAnimation(rotateAnimation);
        } else if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }

    /**
     * Resets the status views directly as well, because ble_status(false) returns early when the
     * status is already unchecked.
     */
    @Override
    public void connectTimeOut() {
        mBleStatusTv.setText(getString(R.string.not_connected));
        connectAnimation(false);
        mConnectLoadImg.setVisibility(View.GONE);
        mReConnectTv.setVisibility(View.VISIBLE);
        ble_status(false);
    }

    @Override
    public void reply_ble(BleAnalyseBean bleAnalyseBean) {
        // An empty code is ignored, as are the values 0000 and 00ff in any letter case. Any other
        // code is reported to the presenter and the code details are requested.
        if (!TextUtils.isEmpty(bleAnalyseBean.ble_06)) {
            if (bleAnalyseBean.ble_06.equalsIgnoreCase("0000") || bleAnalyseBean.ble_06.equalsIgnoreCase("00ff")) {
                return;
            }
            presenter.bike_exception(bleAnalyseBean.ble_06);
            presenter.bike_code();
        }
    }

    /**
     * Applies a status reply. The header, battery, pager figures and banner battery are always
     * refreshed. A non-null list updates each differing grid row and marks the layout initialised;
     * a null list means a single setting changed, and only the row at itemCarBleBeanPosition is
     * rebuilt from ble31 if a command is pending.
     */
    @Override
    public void set_car_ble(List<CarBleBean> carBleBeanList, BleAnalyseBean.Ble31 ble31) {
        //头灯
        mHeadLamp.setChecked(ble31.getHeadLamp());
        setHeadLampText(mHeadLamp.isChecked());
        batteryImg.setBattery(ble31.battery);
        batteryTv.setText(ble31.battery + "%");

        //踏频
        pageView2BeanList.get(0).leftValue = ble31.frequency + "";
        //速度和里程 km/h km 或 mph mile
        if (Global.isKm()) {
            // The bike reports tenths: a currentSpeed of 253 shows as 25.3 km/h and an onceMileage
            // of 57 as 5.7 km; in imperial mode the same tenths are converted with
            // DataUtils.getMph.
            pageView2BeanList.get(0).centerValue = FloatValueUtil.FormatFloat(((float) ble31.currentSpeed * 0.1f)) + "";
            pageView2BeanList.get(0).centerUnit = "km/h";

            pageView2BeanList.get(1).centerValue = FloatValueUtil.FormatFloat(((float) ble31.onceMileage * 0.1f)) + "";
            pageView2BeanList.get(1).centerUnit = "km";
        } else {
            pageView2BeanList.get(0).centerValue = FloatValueUtil.FormatFloat(DataUtils.getMph(((float) ble31.currentSpeed * 0.1f))) + "";
            pageView2BeanList.get(0).centerUnit = "mph";
            pageView2BeanList.get(1).centerValue = FloatValueUtil.FormatFloat(DataUtils.getMph(((float) ble31.onceMileage * 0.1f))) + "";
            pageView2BeanList.get(1).centerUnit = "mile";
        }
        //卡路里
        pageView2BeanList.get(0).rightValue = ble31.calorie + "";

        //时长
        mBikeTimeTv.setText(DataUtils.stringForTime(ble31.bikeTime));

        pagetView2Adapter.notifyDataSetChanged();

        //更新轮播图
        carDeviceAdapter.notifyBattery(selPosition, ble31.battery, ble31.lockCarStatus);

        if (carBleBeanList != null) {
            // Assumes carAdapter holds at least as many rows as the reply list; unchanged rows are
            // not redrawn.
            for (int i = 0; i < carBleBeanList.size(); i++) {
                CarBleBean carBleBean = carBleBeanList.get(i);
                if (!carAdapter.getData().get(i).isEquals(carBleBean)) {
                    carAdapter.getData().get(i).value = carBleBean.value;
                    carAdapter.getData().get(i).name = carBleBean.name;
                    carAdapter.getData().get(i).clickStatu = carBleBean.clickStatu;
                    carAdapter.notifyItemChanged(i);
                }
            }
            isInitLayout = true;
        } else {
            //单项设置
            if (cmdItem == 0) {
                return;
            }
            // Rebuilds the full list from the reply and takes only the tapped row, so that row
            // shows the value the bike confirmed rather than the value that was sent.
            CarBleBean stateCarBleBean = presenter.getCarBleBean(ble31.speedGrear, ble31.lockCarStatus, ble31.headLamp,
                    ble31.autoLockCar, ble31.speedUnit, ble31.powerGear, ble31.userWeight, ble31.fitnessRoute, ble31.electronicBrake,
                    ble31.autoBackLight, ble31.autoLight, ble31.bootMode, ble31.backLight, ble31.clearOneCycleData, true
            ).get(itemCarBleBeanPosition);
            carAdapter.getData().get(itemCarBleBeanPosition).value = stateCarBleBean.value;
            carAdapter.getData().get(itemCarBleBeanPosition).name = stateCarBleBean.name;
            carAdapter.getData().get(itemCarBleBeanPosition).clickStatu = stateCarBleBean.clickStatu;
            carAdapter.notifyItemChanged(itemCarBleBeanPosition);
            cmdItem = 0;
        }
    }

    @Override
    public void authenticationResult(int result) {

        // A result of 1 counts as success. The secret is saved and announced only when the car had
        // none or a different one was entered, so reconnecting with the stored secret does not
        // rebind.
        if (result == 1) {
            BleApiClient.isAuthentication = true;
            if (TextUtils.isEmpty(carDeviceBean.secret) || !secret.equals(carDeviceBean.secret)) {
                carDeviceBean.setSecret(secret);
                BikeSecretEvent bikeSecretEvent = new BikeSecretEvent();
                bikeSecretEvent.secret = secret;
                RxBus.send(bikeSecretEvent);
                presenter.bike_bind_notify(carDeviceBean);
            }

        } else {
            BleApiClient.isAuthentication = false;
            //最多只输入3次
            authenticationFailCount += 1;
            if (authenticationFailCount >= 3) {
                //调用断开
                BleApiClient.getInstance().disconnect();
                presenter.stopConnectToBleDisposable();
                if (authenFailactivateDialog != null && isForeGround) {
                    authenFailactivateDialog.show();
                }
                ble_status(false);
            } else {
                if (inputPassactivateDialog != null && isForeGround) {
                    inputPassactivateDialog.setHintText(getString(R.string.password_error_hint, 3 - authenticationFailCount));
                    inputPassactivateDialog.show();
                }
            }
        }
    }

    // Dialog
    ErrorDialog errorDialog;

    @Override
    public void show_error_layout(BikeCodeBean bikeCodeBean) {
        // The same code text is used for the dialog title and the error row; the description is
        // Chinese when the app language is Chinese and English otherwise.
        errorDialog = new ErrorDialog(this).setTitle(getString(R.string.error_ble_01, bikeCodeBean.code)).setSolution(bikeCodeBean.solve);
        if (LanguageUtils.isZhText()) {
            errorDialog.setDescribe(bikeCodeBean.desc);
        } else {
            errorDialog.setDescribe(bikeCodeBean.descEn);
        }
        mErrorTv.setText(getString(R.string.error_ble_01, bikeCodeBean.code));
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void navQuery(boolean isOpenService) {
        // Without the service the prompt dialog opens; with it, the map opens only for Chinese
        // text, and nothing happens for other languages.
        if (!isOpenService) {
            //弹框
            isOpenNavServiceDialog.show();
            return;
        }

        if (LanguageUtils.isZhText()) {
            //启动导航
            ActivityUtils.startActivity(MapGdRouteActivity.class);
            return;
        }
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return mRefresh;
    }

    @Override
    public BaseActivity<CarView> getBaseActivity() {
        return this;
    }


    /**
     * True only when the banner has a selected car, the MTU setup did not fail, the car has a MAC,
     * and that MAC is among the devices the BLE manager reports as connected.
     */
    @Override
    public boolean isConnect() {

        List<BleDevice> connectedDevices = BleManager.getInstance().getAllConnectedDevice();
        if (null == carDeviceAdapter) {
            return false;
        }
        if (carDeviceAdapter.getData().size() == 0) {
            return false;
        }
        if (BleApiClient.setMtuFail) {
            return false;
        }
        String connectMac = carDeviceAdapter.getData().get(selPosition).getBleMac();
        if (TextUtils.isEmpty(connectMac) || connectedDevices == null) {
            return false;
        }
        for (BleDevice bleDevice : connectedDevices) {
            if (bleDevice != null) {
                if (bleDevice.getMac().equals(connectMac)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when there is no car to select.
     */
    public CarDeviceBean getSelCarDeviceBean() {
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0) {
            return null;
        }
        return carDeviceAdapter.getData().get(selPosition);
    }

    /**
     * Besides returning the selected car's id, stores both its id and MAC under Hawk keys; returns
     * an empty string when the list is empty.
     */
    @Override
    public String bikeId() {
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0) {
            return "";
        }
        String bikeId = carDeviceAdapter.getData().get(selPosition).id;
        String bikeMac = carDeviceAdapter.getData().get(selPosition).getBleMac();
        Hawk.put("ACTION_KEY_BIKE_ID", bikeId);
        Hawk.put("ACTION_KEY_BIKE_MAC", bikeMac);
        return carDeviceAdapter.getData().get(selPosition).id;
    }

    /**
     * Mirrors bikeId, storing the same two keys, but returns the MAC.
     */
    @Override
    public String bikeMac() {
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0) {
            return "";
        }
        String bikeId = carDeviceAdapter.getData().get(selPosition).id;
        String bikeMac = carDeviceAdapter.getData().get(selPosition).getBleMac();
        Hawk.put("ACTION_KEY_BIKE_ID", bikeId);
        Hawk.put("ACTION_KEY_BIKE_MAC", bikeMac);
        return carDeviceAdapter.getData().get(selPosition).getBleMac();
    }

    /**
     * Returns null, not an empty string, when no car is loaded.
     */
    @Override
    public String modelId() {
        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0) {
            return null;
        }
        return carDeviceAdapter.getData().get(selPosition).modelId;
    }

    @Override
    public CarDeviceBean.BleUUID getBleUUID() {

        if (carDeviceAdapter == null || carDeviceAdapter.getData().size() == 0) {
            return null;
        }
        return carDeviceAdapter.getData().get(selPosition).getBleUUID();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; the update message reselects the first car, which stores its
     * id and reconnects to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.getCode().equals("msg_update_car")) {
            onChangePageSelected(0, false);
            LogUtils.e("收到消息了");
        }
    }

    /**
     * 速度档位
     *
     * @param view
     */
    private void speedGears(int position, final View view) {
        // Offers gears 1 to 3. The stored value marks the matching row as selected, and the chosen
        // row index is sent plus one, so the second row sends gear 2.
        final RecyclerPopupWindow window = new RecyclerPopupWindow(this, view);
        List<PopupItemBean> popupItemBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (i + 1 == position) {
                popupItemBeans.add(new PopupItemBean((i + 1) + getString(R.string.grade), true));
            } else {
                popupItemBeans.add(new PopupItemBean((i + 1) + getString(R.string.grade)));
            }
        }
        window.setPopupList(popupItemBeans);
        window.setSelectItemInterface(position1 -> {
            window.dismiss();
            cmdItem = 5;
            cmdItemValue = position1 + 1;
            presenter.send_CMD_BLE_30(5, position1 + 1);
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - window.popupHeight);
    }


    /**
     * 智能模式
     *
     * @param view
     */
    private void fitnessRoute(int position, final View view) {
        final RecyclerPopupWindow window = new RecyclerPopupWindow(this, view);
        List<PopupItemBean> popupItemBeans = new ArrayList<>();
        // Rows match stored values 0 to 4 in order, and the chosen row index is sent unchanged.
        popupItemBeans.add(new PopupItemBean(getString(R.string.grade_close), position == 0));
        popupItemBeans.add(new PopupItemBean(getString(R.string.intermittent), position == 1));
        popupItemBeans.add(new PopupItemBean(getString(R.string.long_range_intermittency), position == 2));
        popupItemBeans.add(new PopupItemBean(getString(R.string.stationarity), position == 3));
        popupItemBeans.add(new PopupItemBean(getString(R.string.power_closed_loop), position == 4));
        window.setPopupList(popupItemBeans);
        window.setSelectItemInterface(position12 -> {
            Log.e("TAG", "speedGears: " + position12);
            window.dismiss();
            cmdItem = 10;
            cmdItemValue = position12;
            presenter.send_CMD_BLE_30(10, position12);
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - window.popupHeight);
    }

    /**
     * 速度单位
     *
     * @param view
     */
    private void speedUnit(int position, final View view) {
        final RecyclerPopupWindow window = new RecyclerPopupWindow(this, view);
        List<PopupItemBean> popupItemBeans = new ArrayList<>();
        popupItemBeans.add(new PopupItemBean("km/h", position == 0));
        popupItemBeans.add(new PopupItemBean("mph", position == 1));
        // This popup is sized to the width of the tapped tile; index 0 sends km/h and 1 sends mph.
        window.setParentViewWeight(view.getWidth());
        window.setPopupList(popupItemBeans);
        window.setSelectItemInterface(position1 -> {
            window.dismiss();
            cmdItem = 4;
            cmdItemValue = position1;
            presenter.send_CMD_BLE_30(4, position1);
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - window.popupHeight);
    }

    /**
     * 助力等级
     *
     * @param view
     */
    private void helpgrade(int position, final View view) {
        // Seven rows from -3 to 3. Negative levels are matched against stored values 253 to 255 so
        // the current level is preselected.
        final RecyclerPopupWindow window = new RecyclerPopupWindow(this, view);
        List<PopupItemBean> popupItemBeans = new ArrayList<>();
        popupItemBeans.add(new PopupItemBean("-3", position == 253));
        popupItemBeans.add(new PopupItemBean("-2", position == 254));
        popupItemBeans.add(new PopupItemBean("-1", position == 255));
        popupItemBeans.add(new PopupItemBean(getString(R.string.grade_close), position == 0));
        popupItemBeans.add(new PopupItemBean("1", position == 1));
        popupItemBeans.add(new PopupItemBean("2", position == 2));
        popupItemBeans.add(new PopupItemBean("3", position == 3));
        window.setPopupList(popupItemBeans);
        window.setSelectItemInterface(position12 -> {
            window.dismiss();
            cmdItem = 8;
            // 负等级以 253~255 发送
            if (position12 <= 2) {
                cmdItemValue = position12 + 253;
            } else {
                cmdItemValue = position12 - 3;
            }
            presenter.send_CMD_BLE_30(cmdItem, cmdItemValue);
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - window.popupHeight);
    }

    /**
     * 	灯光设置
     *
     * @param view
     */
    private void lightSet(int position, final View view) {
        // Five levels, stored 1 to 5; the chosen row index is sent plus one, so the first row
        // sends 1.
        final RecyclerPopupWindow window = new RecyclerPopupWindow(this, view);
        List<PopupItemBean> popupItemBeans = new ArrayList<>();
        popupItemBeans.add(new PopupItemBean("1", position == 1));
        popupItemBeans.add(new PopupItemBean("2", position == 2));
        popupItemBeans.add(new PopupItemBean("3", position == 3));
        popupItemBeans.add(new PopupItemBean("4", position == 4));
        popupItemBeans.add(new PopupItemBean("5", position == 5));
        window.setPopupList(popupItemBeans);
        window.setSelectItemInterface(position1 -> {
            window.dismiss();
            cmdItem = 13;
            cmdItemValue = position1 + 1;
            presenter.send_CMD_BLE_30(13, position1 + 1);
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - window.popupHeight);
    }
}
