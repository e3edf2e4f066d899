/*
 * Drives the dashboard screen for a single scooter reached over Bluetooth LE: it shows speed, trip
 * and total mileage, battery, faults and a grid of remote controls. Only the device in the
 * "carDeviceBean" intent extra is loaded at first. The banner adapter's entry at selPosition is
 * the selected device, and every accessor and connection check reads that entry. The injected
 * presenter does the connecting and the network calls, and it reports back through the M2CarView
 * callbacks: ble_status, getReal, getBackups, setSuccess and reply_ble. These callbacks rewrite
 * the shared dashboard list and the control grid. The grid adapter must be filled in processLogic
 * before any BLE callback arrives, because the callbacks index straight into positions 0 to 4 of
 * its data.
 */
package com.dt.fifth.modules.car.m2car;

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
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.widget.BatteryView;
import com.dt.fifth.base.common.widget.MarginDecoration;
import com.dt.fifth.ble.BleAnalyseBean;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.ble.CmdUtils;
import com.dt.fifth.ble.M2BleAnalyseBean;
import com.dt.fifth.modules.EventMessage;
import com.dt.fifth.modules.car.CarBleAdapter;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.car.ImageCarAdapter;
import com.dt.fifth.modules.car.MarqueeTextView;
import com.dt.fifth.modules.car.PageView2ItemBean;
import com.dt.fifth.modules.car.PagetView2Adapter;
import com.dt.fifth.modules.car.about.AboutCarActivity;
import com.dt.fifth.modules.car.help.HelpActivity;
import com.dt.fifth.modules.car.nav.OpenNavServiceingActivity;
import com.dt.fifth.modules.car.set.BleSetActivity;
import com.dt.fifth.modules.dialog.BrakeChooseDialog;
import com.dt.fifth.modules.dialog.ErrorDialog;
import com.dt.fifth.modules.dialog.IsOpenNavServiceDialog;
import com.dt.fifth.modules.dialog.PopupItemBean;
import com.dt.fifth.modules.dialog.RecyclerPopupWindow;
import com.dt.fifth.modules.dialog.SelfCheckingSuccessDialog;
import com.dt.fifth.modules.h5.pdfH5Activity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.map.navi.MapGdRouteActivity;
import com.dt.fifth.network.parameter.bean.BikeCodeBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.BikeInfoEvent;
import com.dt.fifth.send.ChangeCarDevicesEvent;
import com.dt.fifth.send.LoginEvent;
import com.dt.fifth.send.UploadBleEvent;
import com.orhanobut.hawk.Hawk;
import com.qw.soul.permission.bean.Permission;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own M2CarView, so the presenter drives this screen by calling the view methods
 * below; it also answers the presenter's queries for the selected bike's id, MAC, model and UUIDs.
 */
public class M2CarActivity extends BaseActivity<M2CarView> implements M2CarView {

    @Inject
    M2CarPresenter presenter;

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;// 标题栏
    @BindView(R.id.nickName)
    TextView mNickName; // 用户昵称

    @BindView(R.id.re_connect_tv)
    TextView mReConnectTv;

    private BrakeChooseDialog brakeChooseDialog;
    private BrakeChooseDialog weightChooseDialog;

    @BindView(R.id.ble_status)
    AppCompatCheckedTextView mBleStatus;// 是否链接设备
    @BindView(R.id.ble_status_tv)
    TextView mBleStatusTv;

    //是否还在前台
    boolean isForeGround =  false;

    @BindView(R.id.ble_recycler_view)
    RecyclerView mBleRecyclerView;

    @BindView(R.id.bike_time_tv)
    TextView mBikeTimeTv; // 用车时间

    //头灯
    @BindView(R.id.headLamp)
    AppCompatCheckedTextView mHeadLamp;
    @BindView(R.id.headLampTv)
    TextView mHeadLampTv;

    @BindView(R.id.bikeTimeLayout)
    LinearLayout mBikeTimeLayout;// 骑行时间

    @BindView(R.id.newDot)
    View mNewDot;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;

    public PagetView2Adapter pagetView2Adapter;
    /**
     * Holds exactly one item, built in initView, so every update writes to index 0 and then
     * refreshes the whole pager adapter.
     */
    public List<PageView2ItemBean> pageView2BeanList;

    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;

    @BindView(R.id.seizeSeat)
    RelativeLayout mSeizeSeat;
    @BindView(R.id.error_img)
    ImageButton mErrorImg; // 故障图标

    @BindView(R.id.error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.error_tv)
    TextView mErrorTv;

    @BindView(R.id.left_gray_dot)
    ImageView mLeftGrayDot;
    @BindView(R.id.right_gray_dot)
    ImageView mrightGrayDot;

    // 最近点击的功能项位置
    public int itemCarBleBeanPosition;
    /**
     * Spinner animation on the connect-loading image; it is set to null once cancelled, so the
     * cancel code can test it before running.
     */
    public Animation rotateAnimation;
    @BindView(R.id.connect_load_img)
    ImageView mConnectLoadImg;

    @BindView(R.id.carName)
    MarqueeTextView mCarName;//车辆名称

    /**
     * Grid of controls whose positions are fixed: 0 speed mode, 1 lock, 2 speed unit, 3 headlamp,
     * 4 cruise, 5 self-check, 6 adjustment and repair, 7 safe driving. Both the click switch and
     * the BLE callbacks depend on this order.
     */
    private CarBleAdapter carAdapter;

    /**
     * Index into carDeviceAdapter's data for the current bike; onChangePageSelected sets it, and
     * isConnect, bikeId, bikeMac, modelId and getBleUUID all read it.
     */
    private int selPosition = 0;


    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.battery_layout)
    LinearLayout mBatteryLayout;
    @BindView(R.id.batteryview_img)
    BatteryView batteryImg;
    @BindView(R.id.battery_tv)
    TextView batteryTv;
    /**
     * Banner adapter that holds the bike list; its data at selPosition is the single source for
     * which device is selected.
     */
    private ImageCarAdapter carDeviceAdapter;

    /**
     * Reset to zero when a connection succeeds and when the user taps reconnect.
     */
    private int authenticationFailCount = 0;
    // 是否连接成功

    private boolean connectBleSuccess = false;

    /**
     * Only ever assigned false in this class, so the click guard in processLogic leaves it no
     * effect.
     */
    private boolean isInitLayout = false;

    /**
     * One-shot flag: the self-check tap raises it, and the next getBackups sends that frame's
     * malfunction bits to the self-check dialog and then lowers it.
     */
    private boolean isGetMalfunction = false;
    private SelfCheckingSuccessDialog selfCheckingDialog;
    /**
     * Device from the launching intent, replaced when a ChangeCarDevicesEvent names a different
     * MAC; initNickName reads its carName.
     */
    CarDeviceBean carDeviceBean;
    private String secret;

    public int cmdItem;
    /**
     * Value of the most recent toggle or popup choice sent through presenter.sendM2ComBLe.
     */
    public int cmdItemValue ;

    @Override
    protected BasePresenter<M2CarView> createPresenter() {
        return presenter;
    }


    @Override
    public BaseActivity<M2CarView> getBaseActivity() {
        return this;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_m2_car;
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
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }



    /**
     * 是否需要上传一次总里程记录
     */
    private boolean isFastRecord = true;

    /**
     * Reads the device from the intent, builds the dashboard pager, the self-check dialog and the
     * banner, and registers for EventBus messages.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitleView(mTitleBar);

        // With no device there is nothing to show, so the screen closes at once; setListener and
        // processLogic repeat this null check and return early.
        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");
        if (carDeviceBean == null) {
            onBackPressed();
            return;
        }
        secret = carDeviceBean.getSecret();
        // "——" stands for "no reading yet"; ble_status puts these dashes back when the link drops.
        pageView2BeanList = new ArrayList<>();
        PageView2ItemBean pageView2ItemBean = new PageView2ItemBean();
        pageView2ItemBean.leftValue = "——";
        pageView2ItemBean.leftUnit = "km/h";
        pageView2ItemBean.leftName = getString(R.string.current_speed);

        pageView2ItemBean.centerValue = "——";
        pageView2ItemBean.centerUnit = "km";
        pageView2ItemBean.centerName = getString(R.string.single_mileage);
        pageView2ItemBean.rightValue = "——";
        pageView2ItemBean.rightUnit = "km";
        pageView2ItemBean.rightName = getString(R.string.total_mileage);
        pageView2BeanList.add(pageView2ItemBean);
        pagetView2Adapter = new PagetView2Adapter(pageView2BeanList);
        viewpager2.setAdapter(pagetView2Adapter);

        // Adds one entry to the dialog for each name in the self-check string array, kept in array
        // order.
        selfCheckingDialog = new SelfCheckingSuccessDialog(this);
        String[] selfArray = getResources().getStringArray(R.array.m2_self_checking_array);
        List<SelfCheckingSuccessDialog.SelfCheckingBean> selfCheckingBeanList = new ArrayList<>();
        for (int i = 0; i < selfArray.length; i++) {
            SelfCheckingSuccessDialog.SelfCheckingBean selfCheckingBean = new SelfCheckingSuccessDialog.SelfCheckingBean();
            selfCheckingBean.name = selfArray[i];
            selfCheckingBeanList.add(selfCheckingBean);
        }
        selfCheckingDialog.setLists(selfCheckingBeanList);




        carDeviceAdapter = new ImageCarAdapter(new ArrayList<>(), this);
        carDeviceAdapter.setPresenter(presenter);

        banner.setAdapter(carDeviceAdapter);
        banner.setBannerGalleryEffect(13, 8);



        isOpenNavServiceDialog = new IsOpenNavServiceDialog(this);
        isOpenNavServiceDialog.setOnOpenNavServiceListener(new IsOpenNavServiceDialog.OnOpenNavServiceListener() {
            @Override
            public void OnOpenNavService() {
                ActivityUtils.startActivity(OpenNavServiceingActivity.class);
            }
        });
        // This line is reached only when a device was supplied; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    /**
     * Wires clicks, pull-to-refresh, banner paging and the app events that are bound to this
     * activity's lifecycle. It uses carDeviceAdapter, so initView must have created the adapter
     * first.
     */
    @Override
    protected void setListener() {
        if (carDeviceBean == null) {
            return;
        }
        setOnClick(R.id.setting, o -> {
            // Opens settings for the bike at selPosition, and does nothing while the banner list
            // is empty.
            if(carDeviceAdapter.getData().size() > 0) {
                if ((carDeviceAdapter.getData().size() > 0)) {
                    CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("carDeviceBean", carDeviceBean);
                    ActivityUtils.startActivity(bundle, BleSetActivity.class);
                }
            }
        });


        // Switches to another bike chosen elsewhere. Null data or the same MAC is ignored;
        // otherwise the current link is torn down and the list is rebuilt around the new device.
        toObservableAndBindToLifecycle(ChangeCarDevicesEvent.class, event -> {
            CarDeviceBean  data = event.carDeviceBean; //新选择的设备
            if (data == null) {
                return;
            }
            if (carDeviceBean == null) {
                return;
            }
            // Compares by BLE MAC and not by object, so re-sending the current bike does not cause
            // a needless disconnect.
            if (carDeviceBean.getBleMac().equals(data.getBleMac()) ) {
                return;
            }
            carDeviceBean = data;
            //断开原来的设备
            presenter.stopConnectToBleDisposable();
            // The pending connect attempt is stopped before the disconnect, so the old device
            // cannot reconnect while the list is being replaced.
            BleApiClient.getInstance().disconnect();
            secret = carDeviceBean.getSecret();
            // A one-element list goes through bike_user_list_success, which selects index 0 and
            // makes the presenter connect to the new MAC.
            List<CarDeviceBean> lists = new ArrayList<>();
            lists.add(carDeviceBean);
            bike_user_list_success(lists);
            presenter.bike_real_time();
        });

        // Applies a rename to the banner entry at selPosition and to the marquee title.
        toObservableAndBindToLifecycle(BikeInfoEvent.class, event -> {
            CarDeviceBean bean3 = carDeviceAdapter.getData().get(selPosition);
            bean3.carName = event.carName;
            mCarName.setText(bean3.carName);
        });



        // The presenter keeps the upload flag; onVisibleToUser resets it to false each time the
        // screen is shown.
        toObservableAndBindToLifecycle(UploadBleEvent.class, event -> {
                presenter.setUploadBle(event.isUpload);
        });



        // 返回
        setOnClick(R.id.back_img, o -> {
            onBackPressed();
        });
        // 绑定帮助
        setOnClick(R.id.btn_home_course_selector, o -> {
            if(carDeviceAdapter.getData().size() >0) {
                CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
                Bundle bundle = new Bundle();
                bundle.putString("customerId", carDeviceBean.customerId);
                ActivityUtils.startActivity(bundle, HelpActivity.class);

            }
        });


        setOnClick(R.id.ib_fm_navi, o -> {
            ActivityUtils.startActivity(MapGdRouteActivity.class);
        });

        // 获取故障代号
        setOnClick(mErrorImg, o -> { // 点击显示故障
            // Asks the presenter for the fault code; the result comes back through
            // show_error_layout.
            presenter.bike_code();
        });

        // 下拉刷新
        mRefresh.setOnRefreshListener(refreshlayout -> {
            // finishRefresh(3000) ends the pull-to-refresh indicator after 3000 ms whether or not
            // data arrives. Setting isFastRecord lets the next getBackups upload the total mileage
            // again.
            mRefresh.finishRefresh(3000);
            isFastRecord = true;
            // 发送实时数据
            if (isConnect()) {
                // Command byte 97 with no payload is written only while the selected MAC is
                // connected; the reply reaches the getReal and getBackups callbacks.
                BleApiClient.getInstance().write(CmdUtils.cmdSum((byte) 97, null));
            }


        });

        // errorDialog stays null until show_error_layout has built it, so tapping before any fault
        // report does nothing.
        setOnClick(mErrorLayout, o -> {
            if (errorDialog != null) {
                errorDialog.show();
            }
        });

        // 重联
        setOnClick(mReConnectTv, o -> {
            // Manual reconnect swaps the reconnect button for a fresh spinner and clears the
            // failure count before asking the presenter to connect. connectTimeOut or ble_status
            // puts the button back.
            mReConnectTv.setVisibility(View.GONE);


            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            mConnectLoadImg.startAnimation(rotateAnimation);
            mConnectLoadImg.setVisibility(View.VISIBLE);
            authenticationFailCount = 0;
            presenter.startConnectToBleDisposable();
        });

        // Tapping a banner card opens the about screen for that card's position, which is not
        // necessarily selPosition.
        carDeviceAdapter.setOnBannerListener((o, position) -> {
            CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("carDeviceBean",carDeviceBean);
            ActivityUtils.startActivity(bundle, AboutCarActivity.class);
        });


        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int selPosition) {
                // Swiping to another card changes the selected bike and starts a connection to it.
                onChangePageSelected(selPosition, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        toObservableAndBindToLifecycle(LoginEvent.class, event -> {
            // 收到解绑通知 选择车辆界面关闭
            if (event.isUnbind) {
                finish();
            }
        });
    }

    /**
     * Makes the given index the selected bike: it updates the title, caches the id and MAC through
     * bikeId, and asks for Bluetooth permissions. The presenter connects only if every permission
     * is granted; otherwise a toast is shown. The method returns without effect while the banner
     * list is empty.
     */
    private void onChangePageSelected(int selPosition, boolean isInit) {
        if (carDeviceAdapter.getData().size() == 0) {
            return;
        }
        this.selPosition = selPosition;
        CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(selPosition);
        mCarName.setText(carDeviceBean.getCarName());
        bikeId(); // 更新车辆信息后更新车辆id和mac地址
        // The MAC is read from the device captured before the permission prompt, so a page change
        // during the prompt still connects to this bike.
        PermissionManagerKt.requestAppBluePermissions(new PermissionsWithRationaleAdapterKt.OnPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean allGranted, List<? extends Permission> list) {
                if (!allGranted) {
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
        // Hands activity results to the BLE client as well, so results for its requests reach it.
        BleApiClient.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows the on or off text and picks the highlight color for on and the grey color for off.
     */
    private void setHeadLampText(boolean fage) {
        mHeadLampTv.setText(getString(fage ? R.string.on : R.string.off));
        mHeadLampTv.setTextColor(ContextCompat.getColor(this, fage ? R.color.main_color_3A9CF5 : R.color.main_color_50525E));
    }

    /**
     * Builds the control grid, starts the connecting spinner, then seeds the bike list with the
     * intent's device and requests real-time data.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (carDeviceBean == null) {
            return;
        }
        mHeadLamp.setChecked(false); // 头灯

        // 列表的item适配器
        carAdapter = new CarBleAdapter();
        isInitLayout = false;
        // All zero values and the disconnected state give the grid its initial labels; ble_status
        // rebuilds it once a connection state is reported.
        carAdapter.setList(presenter.getCarBleBean(0,0,
                0,0,
                0,0,false));

         setHeadLampText(mHeadLamp.isChecked());
         GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);

         String[] gearsArray = getResources().getStringArray(R.array.gears_array);


         // The spinner starts here, and ble_status(true) or connectTimeOut stops it.
         rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
         mConnectLoadImg.startAnimation(rotateAnimation);


         String[] leg_gears_array = getResources().getStringArray(R.array.user_weight_array);

         mBleRecyclerView.setLayoutManager(gridLayoutManager);
         mBleRecyclerView.setAdapter(carAdapter);
         // 设置item点击监听
         carAdapter.setOnItemClickListener((adapter,view,position) -> {

             // While not connected, positions 0 to 6 are refused with a toast; position 7 only
             // opens a document, so it is always allowed.
             if (!isConnect() && !isInitLayout && position < 7) { // 没连接、没初始化 然后请求点击其他
                 ToastUtils.showShort(getString(R.string.error_19));
                 return;
             }
                 itemCarBleBeanPosition = position;
                 CarBleBean carBleBean = carAdapter.getData().get(position);
                 int value = carBleBean.value;
                 // Cases 1 and 3 send a toggle directly; cases 0, 2 and 4 open a popup that sends
                 // on selection. The shown value changes only when a reply or status frame updates
                 // the grid.
                 switch (position) {
                     case 0: // 速度·档位
                         speedGears(value,view); break;
                     case 1: // 锁车
                         // Any value other than 1 sends 1. After a connect the grid holds -1, so
                         // the first tap sends 1 with command -94; a stored 1 sends 0.
                         cmdItemValue = (value != 1) ? 1 : 0;
                         presenter.sendM2ComBLe((byte) -94,cmdItemValue);
                         break;
                     case 2: // 速度单位
                         speedUnit(value,view);break;
                     case 3: // 头灯
                         // Same toggle rule as the lock, with command -93: a current 1 sends 0,
                         // and 0 or -1 sends 1.
                         cmdItemValue = (value != 1) ? 1 : 0;
                         presenter.sendM2ComBLe((byte) -93,cmdItemValue);
                         break;
                     case 4: // 巡航
                         cruise_control(value,view);
                         break;
                     case 5: // 自检
                         if (isConnect()) {
                             // Raises the flag before the dialog is shown, so the next backups
                             // frame fills the dialog with its malfunction bits.
                             isGetMalfunction = true;
                             selfCheckingDialog.show();
                         } else {
                             ToastUtils.showLong(R.string.not_connected);
                         }
                         break;
                     case 6: // 调整与维修
                         Bundle bundle6 = new Bundle();
                         bundle6.putInt("type",1);
                         bundle6.putString("title", getString(R.string.adjustment_and_repair));
                         ActivityUtils.startActivity(bundle6, pdfH5Activity.class);
                         break;
                     case 7: // 安全驾驶
                         Bundle bundle = new Bundle();
                         bundle.putInt("type",0);
                         bundle.putString("title", getString(R.string.safe_driving));
                         ActivityUtils.startActivity(bundle, pdfH5Activity.class);
                         break;
                 }

        });

        // Adds a 12dp margin decoration around the grid items.
        mBleRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px(12)));
        // Presenter setup runs after the grid exists, because the callbacks it triggers write into
        // the grid.
        presenter.init();


        // The list starts with only the intent's device; bike_user_list_success then selects it
        // and connects.
        List<CarDeviceBean> carDeviceBeanList = new ArrayList<>();
        carDeviceBeanList.add(carDeviceBean);
        bike_user_list_success(carDeviceBeanList);
        //刷新实时数据
        presenter.bike_real_time();

    }

    /**
     * When the selected MAC is already connected and authenticated, the connected UI is restored,
     * the presenter is told the auth state (2) and polling starts without a new connection.
     * Otherwise a connect attempt starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isForeGround = true;
        onVisibleToUser(); // 界面可见
        if (isConnect()) {
            if (BleApiClient.isAuthentication) { // 是否认证
                // 已连接
                ble_status(true); //直接赋值true
                // ble_status(true) does nothing if the status checkbox is already checked, so
                // calling it on every start is harmless.
                presenter.setAuthentication(2);
                presenter.intervalBle();
                return;
            }
        }
        // Reached when not connected or not authenticated.
        presenter.startConnectToBleDisposable();
    }

    /**
     * Tells the presenter the screen is visible and, on an authenticated link, sends the command
     * 34 with value 1. It also turns BLE upload off and refreshes the name header.
     */
    protected void onVisibleToUser() {
        presenter.setInvisibleToUser(true);
        if (isConnect()) {
            if (BleApiClient.isAuthentication) {
                presenter.send_CMD_BLE_34(1);
            }
        }
        // 是否需要上传
        presenter.setUploadBle(false);
        initNickName();
    }

    /**
     * Names longer than 10 characters are cut: "ABCDEFGHIJKL" becomes "ABCDEFGHIJ...".
     */
    private void initNickName() {
        if ( carDeviceBean.carName.length() > 10) {
            mNickName.setText(carDeviceBean.carName.substring(0,10) + "...");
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
    /**
     * Passes false to the same presenter flag that onVisibleToUser sets true, so the presenter can
     * tell whether the screen is showing.
     */
    protected void onInvisibleToUser(){
        presenter.setInvisibleToUser(false);
    }


    // 车辆列表
    @Override
    public void bike_user_list_success(List<CarDeviceBean> carDeviceBeanList) {
        // Null or empty lists are ignored. Otherwise the list is reordered so the cached bike id
        // comes first, loaded into the banner, and index 0 is selected and connected.
        if ((carDeviceBeanList != null) && (carDeviceBeanList.size() != 0)) {
            List<CarDeviceBean> tempCarDeviceBeanList = new ArrayList<>();
            // 先用缓存的
            String bikeId = Global.getBikeId();
            if (!TextUtils.isEmpty(bikeId)) { // 是否有缓存
                // Matches go to the front and the others keep their order: with [A, B, C] and B
                // cached, the passes give [A], then [B, A], then [B, A, C].
                for (int i = 0; i < carDeviceBeanList.size(); i++) {
                    if (carDeviceBeanList.get(i).id.equals(bikeId)) {
                        tempCarDeviceBeanList.add(0,carDeviceBeanList.get(i));
                    } else {
                        tempCarDeviceBeanList.add(carDeviceBeanList.get(i));
                    }
                }
            }else{
                tempCarDeviceBeanList.addAll(carDeviceBeanList);
            }
            // Clears the stored "ACTION_KEY_STOP_BIKE" entry once a bike list is loaded.
            Hawk.delete("ACTION_KEY_STOP_BIKE");
            carDeviceAdapter.updateData(tempCarDeviceBeanList);
            // Hides the placeholder layout and selects the first card, which after reordering is
            // the cached bike when one matched.
            if (mSeizeSeat != null) {
                mSeizeSeat.setVisibility(View.GONE);
                onChangePageSelected(0,true);
            }
        }


    }

    // 用户信息

    @Override
    public void user_success(UserData data) {
           // Same 10-character cut as initNickName, applied to the user's nickname.
           if (data.nickName.length() > 10) {
               mNickName.setText(data.nickName.substring(0,10) + "...");
           } else {
                mNickName.setText(data.nickName);
           }
    }


    /**
     * Switches the screen between connected and disconnected states, and does nothing when the
     * state has not changed.
     */
    @Override
    public void ble_status(boolean ble_status) { // ble是否链接
        // The status checkbox holds the last state shown, so repeated reports of the same state do
        // not rebuild the grid or reset the spinner.
        if (ble_status == mBleStatus.isChecked() ) {
              return;
        }
        mBleStatus.setChecked(ble_status);
        if (ble_status) { // 连接成功
            mBleStatusTv.setText(getString(R.string.connect));
            authenticationFailCount = 0;
            mCarName.setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
            mBatteryLayout.setVisibility(View.VISIBLE);

            mReConnectTv.setVisibility(View.GONE);
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
                rotateAnimation = null;
            }

            mConnectLoadImg.setVisibility(View.GONE);
            Log.e( "TAG","ble_status: connect success");
            // Filling the grid with -1 makes the first getReal or getBackups differ from every
            // stored value, so mode, unit, lamp and lock labels are rewritten from the device.
            carAdapter.setList(presenter.getCarBleBean(-1,-1,-1,-1,-1,-1,ble_status));
        } else {

            // Zeros restore the offline grid; a later report of 0 will then match and leave that
            // label as the presenter built it.
            carAdapter.setList(presenter.getCarBleBean(0,0,0,0,0,0,ble_status));
            isInitLayout = false;

            mBleStatusTv.setText(getString(R.string.not_connected));
            mCarName.setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
            mErrorLayout.setVisibility(View.GONE);
            // Puts the dashes back for speed, trip and total, so stale readings are not shown
            // while offline.
            pageView2BeanList.get(0).leftValue = "——";
            pageView2BeanList.get(0).centerValue = "——";
            pageView2BeanList.get(0).rightValue = "——";
            pagetView2Adapter.notifyDataSetChanged();
            mBatteryLayout.setVisibility(View.GONE);

            mReConnectTv.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Stops and clears the spinner and shows the reconnect button, which is the reverse of the
     * reconnect click.
     */
    @Override
    public void connectTimeOut() { // 连接超时
              if (rotateAnimation != null) {
                  rotateAnimation.cancel();
                  rotateAnimation = null;
              }
              mConnectLoadImg.setVisibility(View.GONE);
              mReConnectTv.setVisibility(View.VISIBLE);
    }


    /**
     * ble_06 carries the fault field: empty, "0000" or "00ff" (in any letter case) means no fault
     * and is ignored. Any other value is reported and the fault code is fetched for display.
     */
    @Override
    public void reply_ble(BleAnalyseBean bleAnalyseBean) {
        if ((TextUtils.isEmpty(bleAnalyseBean.ble_06)) || (bleAnalyseBean.ble_06.equalsIgnoreCase("0000") ) || (bleAnalyseBean.ble_06.equalsIgnoreCase("00ff"))) {
            return;
         }
         presenter.bike_exception(bleAnalyseBean.ble_06);
         presenter.bike_code(); // 获取故障信息
    }




    /**
     * Builds a new error dialog for each fault code and shows the error strip; tapping the strip
     * opens this dialog.
     */
    @Override
    public void show_error_layout(BikeCodeBean bikeCodeBean) {
        errorDialog = new ErrorDialog(this).setTitle(getString(R.string.error_ble_01, bikeCodeBean.code)).setSolution(bikeCodeBean.solve);
        // The Chinese description is used when the UI language is Chinese, and the English one
        // otherwise.
        if (LanguageUtils.isZhText()) {
            errorDialog.setDescribe(bikeCodeBean.desc);
        } else {
            errorDialog.setDescribe(bikeCodeBean.descEn);
        }
        mErrorTv.setText(getString(R.string.error_ble_01, bikeCodeBean.code));
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a backups frame: it feeds a pending self-check, updates the battery display, uploads
     * the total mileage once, rewrites trip and total mileage, and syncs the lock item from the
     * malfunction bits.
     */
    @Override
    public void getBackups(M2BleAnalyseBean.Backups backups) {
        // Only the first frame after a self-check tap reaches the dialog; the flag is cleared
        // right after.
        if (isGetMalfunction) {
            if (selfCheckingDialog != null) {
                selfCheckingDialog.m2OnCharacteristicChanged(backups.malfunction);
            }
            isGetMalfunction = false;
        }
        batteryImg.setBattery(backups.surplusBattery);
        batteryTv.setText(backups.surplusBattery + "%");
        // Uploads the total once, then waits until a refresh or upRecordFail sets the flag again.
        if (isFastRecord) {
            presenter.bike_ride_scooter_aided(backups.sumMileage);
            isFastRecord = false;
        }
        if (Global.isKm()) {
            // Trip distance arrives in tenths: a raw 125 becomes 12.5 km. The total is used
            // unscaled, and in mile mode both go through DataUtils.getMph.
            pageView2BeanList.get(0).centerValue = "" + FloatValueUtil.FormatFloat(backups.onceMileage * 0.1f); // 里程
            pageView2BeanList.get(0).centerUnit = "km";
            pageView2BeanList.get(0).rightValue =   "" + FloatValueUtil.FormatFloat(backups.sumMileage * 1f); // 总里程
            pageView2BeanList.get(0).rightUnit = "km";
        } else {
            pageView2BeanList.get(0).centerValue = "" + FloatValueUtil.FormatFloat(DataUtils.getMph(backups.onceMileage * 0.1f)); // 里程
            pageView2BeanList.get(0).centerUnit =  "mile";
            pageView2BeanList.get(0).rightValue =  "" + FloatValueUtil.FormatFloat(DataUtils.getMph(backups.sumMileage * 1f)); // 总里程
            pageView2BeanList.get(0).rightUnit = "mile";
        }
        pagetView2Adapter.notifyDataSetChanged();

        // 故障位第4位: 锁车状态
        int headLamp = (backups.malfunction & 0x10) >> 4 & 0xff;
        // Bit 4 of malfunction gives the lock state: 0x13 & 0x10 = 0x10, shifted right by 4 it is
        // 1, which shows as locked. The grid is refreshed only when the bit changes.
        if (carAdapter.getData().get(1).value != headLamp) {
            carAdapter.getData().get(1).value = headLamp;
            if (carAdapter.getData().get(1).value == 1) {
                carAdapter.getData().get(1).clickStatu = true;
                carAdapter.getData().get(1).name = getString(R.string.locked);
            } else {
                carAdapter.getData().get(1).clickStatu = false;
                carAdapter.getData().get(1).name = getString(R.string.unlocked);
            }
            carAdapter.notifyItemChanged(1);
        }


    }

    /**
     * Handles a real-time frame: it shows the speed and syncs the speed mode, unit and headlamp
     * items, repainting only the items whose value changed.
     */
    @Override
    public void getReal(M2BleAnalyseBean.Real real) {
         // 速度

        if (Global.isKm()) {
            // Speed arrives in tenths: a raw 253 becomes 25.3 km/h. In mile mode the value goes
            // through DataUtils.getMph and is labelled mph.
            pageView2BeanList.get(0).leftValue = "" + FloatValueUtil.FormatFloat(real.currentSpeed * 0.1f);
            pageView2BeanList.get(0).leftUnit = "km/h";

        } else {
            pageView2BeanList.get(0).leftValue = "" + FloatValueUtil.FormatFloat(DataUtils.getMph(real.currentSpeed * 0.1f));
            pageView2BeanList.get(0).leftUnit = "mph";
        }


        pagetView2Adapter.notifyDataSetChanged();
        //速度模式
        if (carAdapter.getData().get(0).value != real.speedMode) {
            // Modes 0 to 3 map to motion, balance, economic and climbing. Any other value is
            // stored but keeps the old label.
            carAdapter.getData().get(0).value = real.speedMode;
            switch (real.speedMode) {
                case 0:
                    carAdapter.getData().get(0).name = getString(R.string.motion_model); break;
                case 1:
                    carAdapter.getData().get(0).name = getString(R.string.balance_model); break;
                case 2:
                    carAdapter.getData().get(0).name = getString(R.string.economic_model); break;
                case 3:
                    carAdapter.getData().get(0).name = getString(R.string.climbing_model); break;
            }
            carAdapter.notifyItemChanged(0);
        }
        // 单位
        if (carAdapter.getData().get(2).value != real.mileageUnit) {
            // 0 means km/h; any other value is shown as mph.
            carAdapter.getData().get(2).value = real.mileageUnit;
            if (real.mileageUnit == 0) {
                carAdapter.getData().get(2).name = "km/h";
            } else {
                carAdapter.getData().get(2).name = "mph";
            }
            carAdapter.notifyItemChanged(2);
        }
        // 头灯
        if (carAdapter.getData().get(3).value != real.headlamp) {
            // 1 shows the lamp as on; any other value shows it as off.
            carAdapter.getData().get(3).value = real.headlamp;
            if (real.headlamp == 1) {
                carAdapter.getData().get(3).clickStatu = true;
                carAdapter.getData().get(3).name = getString(R.string.activated);
            } else {
                carAdapter.getData().get(3).clickStatu = false;
                carAdapter.getData().get(3).name = getString(R.string.closed);
            }
            carAdapter.notifyItemChanged(3);
        }

    }



    // 返回码
    @Override
    public void setSuccess(byte cmd, int value)  {
        // Applies a command reply to the grid: -92 speed mode, -90 cruise, -85 unit. Other command
        // bytes are ignored here, so the lock and headlamp toggles update only through status
        // frames.
        switch (cmd) {
            case -92: // 档位
                carAdapter.getData().get(0).value = value;
                switch (value) {
                    case 0:
                        carAdapter.getData().get(0).name = getString(R.string.motion_model); break;
                    case 1:
                        carAdapter.getData().get(0).name = getString(R.string.balance_model); break;
                    case 2:
                        carAdapter.getData().get(0).name = getString(R.string.economic_model); break;
                    case 3:
                        carAdapter.getData().get(0).name = getString(R.string.climbing_model); break;
                }

                carAdapter.notifyItemChanged(0);
                break;
            // Cruise values 0, 6 and 10 map to the labels 0s, 3s and 5s, the same mapping
            // cruise_control uses when sending.
            case -90: // 巡航
                carAdapter.getData().get(4).value = value;
                switch (value) {
                    case 0:
                        carAdapter.getData().get(4).name = "0s"; break;
                    case 6:
                        carAdapter.getData().get(4).name = "3s"; break;
                    case 10:
                        carAdapter.getData().get(4).name = "5s"; break;
                }
                carAdapter.notifyItemChanged(4);
                break;
            case -85: // 单位
                carAdapter.getData().get(2).value = value;
                if (value == 0) {
                    carAdapter.getData().get(2).name = "km/h";
                } else {
                    carAdapter.getData().get(2).name = "mph";
                }
                carAdapter.notifyItemChanged(2);
                break;
        }
    }
    // 上传数据失败
    @Override
    public void upRecordFail() {
                     // A failed upload sets the one-shot flag again, so the next backups frame
                     // retries the total-mileage upload.
                     isFastRecord = true;
    }


    @Override
    public SmartRefreshLayout getRefresh() {
        return mRefresh;
    }

    // ble是否连接
    @Override
    public boolean isConnect() {
        // Returns true only when the selected bike has a non-empty MAC that matches a device the
        // BLE manager reports as connected. It is false with no bikes loaded or after an MTU setup
        // failure.
        List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();
        if ((carDeviceAdapter == null) || (carDeviceAdapter.getData().size() == 0) || (BleApiClient.setMtuFail)) {
            return false;
        }

        String mBleMac = carDeviceAdapter.getData().get(selPosition).getBleMac();
        if (TextUtils.isEmpty(mBleMac) || (bleDeviceList == null)) {
            return false;
        }
        // Null entries in the connected list are skipped; the MAC match is exact and
        // case-sensitive.
        for (BleDevice bleDevice : bleDeviceList) {
            if ((bleDevice != null) && bleDevice.getMac().equals(mBleMac)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the bike at selPosition, or null while the banner list is empty.
     */
    public CarDeviceBean getSelCarDeviceBean() {
        if ((carDeviceAdapter == null) || (carDeviceAdapter.getData().size() == 0)) {
            return null;
        }
        return carDeviceAdapter.getData().get(selPosition);
    }



    /**
     * Returns the selected bike's id, or "" when there are no bikes. As a side effect it stores
     * both the id and the MAC in Hawk, which is why onChangePageSelected calls it.
     */
    @Override
    public String bikeId() {
        if ((carDeviceAdapter == null) || (carDeviceAdapter.getData().size() == 0)) {
            return "";
        }
        Hawk.put("ACTION_KEY_BIKE_ID", carDeviceAdapter.getData().get(selPosition).id);
        Hawk.put("ACTION_KEY_BIKE_MAC", carDeviceAdapter.getData().get(selPosition).getBleMac());
        return carDeviceAdapter.getData().get(selPosition).id;
    }


    /**
     * Stores the same two Hawk entries as bikeId, but returns the MAC; it returns "" with no
     * bikes.
     */
    @Override
    public String bikeMac() {
        if ((carDeviceAdapter == null) || (carDeviceAdapter.getData().size() == 0)) {
            return "";
        }
        Hawk.put("ACTION_KEY_BIKE_ID", carDeviceAdapter.getData().get(selPosition).id);
        Hawk.put("ACTION_KEY_BIKE_MAC", carDeviceAdapter.getData().get(selPosition).getBleMac());
        return carDeviceAdapter.getData().get(selPosition).getBleMac();
    }


    /**
     * Returns null, not "", when no bike is loaded.
     */
    @Override
    public String modelId() {
        if ((carDeviceAdapter == null) || (carDeviceAdapter.getData().size() == 0)) {
            return null;
        }
        return carDeviceAdapter.getData().get(selPosition).modelId;
    }


    /**
     * Gives the presenter the selected bike's service and characteristic UUIDs, or null when the
     * list is empty.
     */
    @Override
    public CarDeviceBean.BleUUID getBleUUID() {
        if ((carDeviceAdapter == null) || (carDeviceAdapter.getData().size() == 0)) {
            return null;
        }
        return carDeviceAdapter.getData().get(selPosition).getBleUUID();
    }



    /**
     * Unregisters the EventBus subscriber added in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    IsOpenNavServiceDialog isOpenNavServiceDialog;
    /**
     * EventBus delivers this on the main thread, so it may touch views and start a connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        // "msg_update_car" re-selects the first bike, which caches its id and MAC again and
        // reconnects to it.
        if (msg.getCode().equals("msg_update_car")) {
            onChangePageSelected(0, false);

            LogUtils.e("收到消息了");

        }
    }



    /**
     * Built in show_error_layout and shown by tapping the error strip.
     */
    ErrorDialog errorDialog;

    // 速度档位

    private void speedGears(int value,View gears_value)  {

        // Lists the four speed modes, with the current value ticked. The chosen row index (0 to 3)
        // is sent as the value of command -92, and setSuccess labels the reply in the same order.
        RecyclerPopupWindow recyclerPopupWindow = new RecyclerPopupWindow(this, gears_value);
        List<PopupItemBean> popupItemBeanList = new ArrayList<>();
        PopupItemBean bean = new PopupItemBean(getString(R.string.motion_model), (0 == value));
        popupItemBeanList.add(bean);
        bean = new PopupItemBean(getString(R.string.balance_model),(1 == value));
        popupItemBeanList.add(bean);
        bean = new PopupItemBean(getString(R.string.economic_model), (2 == value));
        popupItemBeanList.add(bean);
        bean = new PopupItemBean(getString(R.string.climbing_model), (3 == value));
        popupItemBeanList.add(bean);
        recyclerPopupWindow.setPopupList(popupItemBeanList);
        recyclerPopupWindow.setSelectItemInterface(position -> {
            recyclerPopupWindow.dismiss();
            presenter.sendM2ComBLe((byte) -92, position);
        });
        int[] location = new int[2];
        gears_value.getLocationOnScreen(location);
        // Opens the popup at the item's screen x, raised by popupHeight so it sits above the item.
        recyclerPopupWindow.showAtLocation(gears_value, Gravity.NO_GRAVITY, location[0], location[1] - recyclerPopupWindow.popupHeight);

    }

    /**
     * Offers km/h (0) and mph (1); the chosen row index is sent with command -85. The popup width
     * comes from the item's width.
     */
    private void speedUnit(int value, View view) {
        RecyclerPopupWindow recyclerPopupWindow = new RecyclerPopupWindow(this, view);
        List<PopupItemBean> popupItemBeanList = new ArrayList<>();
        PopupItemBean bean = new PopupItemBean("km/h", (0 == value));
        popupItemBeanList.add(bean);
        bean = new PopupItemBean("mph",(1 == value));
        popupItemBeanList.add(bean);
        recyclerPopupWindow.setParentViewWeight(view.getWidth());
        recyclerPopupWindow.setPopupList(popupItemBeanList);
        recyclerPopupWindow.setSelectItemInterface(position -> {
            recyclerPopupWindow.dismiss();
            presenter.sendM2ComBLe((byte) -85, position);
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        recyclerPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - recyclerPopupWindow.popupHeight);
    }

    /**
     * Offers three cruise delays with the current one ticked. The row index is turned into the
     * device value before it is sent with command -90.
     */
    private void cruise_control(int value,View gears_value)  { // 巡航

        RecyclerPopupWindow recyclerPopupWindow = new RecyclerPopupWindow(this, gears_value);
        List<PopupItemBean> popupItemBeanList = new ArrayList<>();

        PopupItemBean bean = new PopupItemBean("0s", (0 == value));
        popupItemBeanList.add(bean);
        bean = new PopupItemBean("3s", (6 == value));
        popupItemBeanList.add(bean);
        bean = new PopupItemBean("5s", (10 == value));
        popupItemBeanList.add(bean);

        recyclerPopupWindow.setPopupList(popupItemBeanList);
        recyclerPopupWindow.setSelectItemInterface(position -> {
            recyclerPopupWindow.dismiss();
            // Row to value: 0 gives 0, 1 gives 6, 2 gives 10; choosing "3s" sends 6, and
            // setSuccess shows 6 as "3s".
            if (position == 0) {
                cmdItemValue = 0;
            } else if (position == 1) {
                cmdItemValue  = 6;
            } else if (position == 2) {
                cmdItemValue = 10;
            }
            presenter.sendM2ComBLe((byte) -90,cmdItemValue);
        });
        int[] location = new int[2];
        gears_value.getLocationOnScreen(location);
        recyclerPopupWindow.showAtLocation(gears_value, Gravity.NO_GRAVITY, location[0], location[1] - recyclerPopupWindow.popupHeight);
    }

    /**
     * Offers slow, middle and fast performance, with the current value ticked, and sends the
     * choice with command -89.
     */
    private void performance(int value,View gears_value)  { // 性能

        RecyclerPopupWindow recyclerPopupWindow = new RecyclerPopupWindow(this, gears_value);
        List<PopupItemBean> popupItemBeanList = new ArrayList<>();
        PopupItemBean bean;
        bean = new PopupItemBean(getString(R.string.slow),  value == 0);
        popupItemBeanList.add(bean);
        bean = new PopupItemBean(getString(R.string.middle), value == 50);
        popupItemBeanList.add(bean);
        bean = new PopupItemBean(getString(R.string.fast),   value == 100);
        popupItemBeanList.add(bean);

        recyclerPopupWindow.setPopupList(popupItemBeanList);
        recyclerPopupWindow.setSelectItemInterface(position -> {
            recyclerPopupWindow.dismiss();
            // Row to value: 0 gives 0, 1 gives 50, 2 gives 100; for example "middle" sends 50.
            if (position == 0) {
                cmdItemValue = 0;
            } else if (position == 1) {
                cmdItemValue  = 50;
            } else if (position == 2) {
                cmdItemValue = 100;
            }
            presenter.sendM2ComBLe((byte) -89,cmdItemValue);
        });
        int[] location = new int[2];
        gears_value.getLocationOnScreen(location);
        recyclerPopupWindow.showAtLocation(gears_value, Gravity.NO_GRAVITY, location[0], location[1] - recyclerPopupWindow.popupHeight);

    }

}
