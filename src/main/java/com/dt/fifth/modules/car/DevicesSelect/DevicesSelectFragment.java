/*
 * Lists the user's bound vehicles in a two-column, pull-to-refresh grid, tracks the selected one
 * and opens its control screen. The presenter loads the list on first load, on pull-to-refresh and
 * on qualifying login events, and answers through bike_user_list_success, which moves the locally
 * stored vehicle to the front before handing the list to DevicesAdapter. Taps and CarDeviceEven
 * both go through jumpCar, which updates carDeviceBean, selPosition and the isUse flags. When the
 * vehicle changes, jumpCar resets BLE authentication and broadcasts ChangeCarDevicesEvent.
 * selPosition indexes the adapter data and is read by bikeId, modelId, getSelCarDeviceBean and the
 * secret and name events.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.widget.MarginDecoration;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.modules.EventMessage;
import com.dt.fifth.modules.car.CarActivity;
import com.dt.fifth.modules.car.CarView;
import com.dt.fifth.modules.car.m2car.M2CarActivity;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.my.news.SystemNewsActivity;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.BikeInfoEvent;
import com.dt.fifth.send.BikeSecretEvent;
import com.dt.fifth.send.CarDeviceEven;
import com.dt.fifth.send.ChangeCarDevicesEvent;
import com.dt.fifth.send.LoginEvent;
import com.dt.fifth.send.MsgHotEvent;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicesSelectFragment extends BaseFragment<DevicesSelectView> implements DevicesSelectView {

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mDeviceRecyclerView;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.nickName_tag_tv)
    TextView mNickNameTagTv;
    @BindView(R.id.devices_count_tv)
    TextView mDevicesCountTv;
    @BindView(R.id.newDot)
    View mNewDot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @Inject
    DevicesSelectPresenter presenter;

    /**
     * Index into the adapter data of the selected vehicle; bike_user_list_success sets it back to
     * 0 when the new list is shorter.
     */
    private int selPosition = 0;
    /**
     * Last vehicle opened, or the one whose id matched the stored bike id; jumpCar compares its
     * MAC to detect a switch.
     */
    private CarDeviceBean carDeviceBean;

    public CarDeviceBean getCarDeviceBean() {
        return carDeviceBean;
    }



    private DevicesAdapter deviceAdapter;

    @Override
    protected BasePresenter<DevicesSelectView> createPresenter() {
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleView(mTitleBar);
        // Clears the stored bike id; bikeId() writes it again from the selected vehicle.
        Hawk.delete("ACTION_KEY_BIKE_ID");

        deviceAdapter = new DevicesAdapter();
        deviceAdapter.setPresenter(presenter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mDeviceRecyclerView.setLayoutManager(gridLayoutManager);
        mDeviceRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(9), SizeUtils.dp2px(9)));
        mDeviceRecyclerView.setAdapter(deviceAdapter);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        // A change-fragment login reloads only when is_request_bike_user_list is 1; any other
        // login event always reloads.
        toObservableAndBindToLifecycle(LoginEvent.class, loginEvent -> {
            if (loginEvent.isChangeFragment && loginEvent.is_request_bike_user_list!=1) return;
            presenter.request();//重新请求车辆列表
        });
        toObservableAndBindToLifecycle(BikeSecretEvent.class, bikeSecretEvent -> {
            // Writes into the item at selPosition, so it assumes the grid is not empty when the
            // event arrives.
            deviceAdapter.getData().get(selPosition).setSecret(bikeSecretEvent.secret);
            deviceAdapter.notifyDataSetChanged();
        });
        toObservableAndBindToLifecycle(MsgHotEvent.class, msgHotEvent -> {
            if (msgHotEvent.msgHotBean.getUserNum() > 0) {
                mNewDot.setVisibility(View.VISIBLE);
            } else {
                mNewDot.setVisibility(View.GONE);
            }
        });
        toObservableAndBindToLifecycle(BikeInfoEvent.class, bikeInfoEvent -> {
            deviceAdapter.getData().get(selPosition).carName = bikeInfoEvent.carName;
            deviceAdapter.notifyDataSetChanged();
        });

        // Opens the vehicle whose bluetooth field matches the event's bean and falls back to index
        // 0 when none matches. With an empty grid, index 0 is not below size 0, so jumpCar opens
        // BLE search instead.
        toObservableAndBindToLifecycle(CarDeviceEven.class, carDeviceEven -> {
            CarDeviceBean carDeviceBean = carDeviceEven.carDeviceBean;
            int position = 0;

            List<CarDeviceBean> carDeviceBeanList = deviceAdapter.getData();
            for (int i = 0; i < carDeviceBeanList.size(); i++) {
                if (TextUtils.equals(carDeviceBeanList.get(i).bluetooth, carDeviceBean.bluetooth)) {
                    position = i;
                    break;
                }
            }
            jumpCar(position);
        });

        setOnClick(R.id.home_news, o -> ActivityUtils.startActivity(SystemNewsActivity.class));

        mRefresh.setOnRefreshListener(refreshLayout -> {
            // Schedules the refresh indicator to close after 5000 ms as well as requesting the
            // list.
            mRefresh.finishRefresh(5000);
            presenter.request();
        });
        setOnClick(R.id.icon_add, o -> {
            ActivityUtils.startActivity(BleSearchActivity.class);
        });
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            jumpCar(position);
        });
    }

    /**
     * Indexes at or past the data size open BLE search to add a device. A first pick, or a pick
     * with the same MAC as the current vehicle, only takes the new bean. A different MAC clears
     * the old bean's highlight, resets BLE authentication and broadcasts the switch. In every
     * opened case the chosen bean is marked in use and passed to the control screen.
     */
    private void jumpCar(int position) {
        if (position < deviceAdapter.getData().size()) {//已绑定设备
            if (carDeviceBean==null||carDeviceBean.getBleMac().equals(deviceAdapter.getData().get(position).getBleMac())){

            this.carDeviceBean = deviceAdapter.getData().get(position);
            }else {
                // The old vehicle loses its highlight before the field is replaced.
                carDeviceBean.isUse=false;
                this.carDeviceBean = deviceAdapter.getData().get(position);
                ChangeCarDevicesEvent changeCarDevicesEvent=new ChangeCarDevicesEvent();
                // carDeviceBean here is the field, which now holds the newly chosen vehicle, so
                // the event carries the new one.
                changeCarDevicesEvent.carDeviceBean= carDeviceBean;
                /*业务说明 用户切换车辆的时候刷新整个Ble的参数*/
                BleApiClient.isAuthentication = false;
                /*发送切换车辆的事件*/
                RxBus.send(changeCarDevicesEvent);
            }
            selPosition = position;

            this.carDeviceBean.isUse=true;
            deviceAdapter.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            bundle.putParcelable("carDeviceBean", this.carDeviceBean);
            // modelName "M2" opens M2CarActivity; every other model opens CarActivity. A null
            // modelName would throw here.
            if (carDeviceBean.modelName.equals("M2")) {
                ActivityUtils.startActivity(bundle, M2CarActivity.class);

            } else {
                ActivityUtils.startActivity(bundle, CarActivity.class);

            }
        } else {//添加设备
            ActivityUtils.startActivity(BleSearchActivity.class);
        }
    }

    private void onChangePageSelected(int position, boolean manually) {
        if (deviceAdapter.getData().size() == 0) return;
        selPosition = position;
        CarDeviceBean carDeviceBean = deviceAdapter.getData().get(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so BleApiClient can handle the requests it started.
        BleApiClient.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        presenter.request();
    }

    public CarDeviceBean getSelCarDeviceBean() {
        // Returns null when there is no adapter yet or the list is empty.
        if (deviceAdapter == null || deviceAdapter.getData().size() == 0) return null;
        return deviceAdapter.getData().get(selPosition);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_devices_select;
    }

    @Override
    protected boolean isBarDarkFont() {
        return true;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void onVisibleToUser() {
        // Runs each time the page becomes visible, refreshing the unread-message dot and the
        // nickname.
        presenter.msg_hot();
        initNickName();
    }

    @Override
    protected void onInvisibleToUser() {
    }

    private void initNickName() {
        UserData userData = Global.getUserData();
        if (userData != null) {
            mNickName.setText(userData.nickName);
            mNickNameTagTv.setText(userData.nickName + "的出行工具");
        }
    }

    @Override
    public BaseFragment getFragment() {

        return this;
    }

    @Override
    public BaseActivity<CarView> getBaseActivity() {
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    /**
     * Caches the raw list under "bike_list". When a bike id is stored locally, each match is
     * flagged as in use and inserted at index 0, so [A, B, C] with B's id becomes [B, A, C].
     * Without a stored id the order is kept and selPosition is left as it was. If nothing matches,
     * carDeviceBean keeps its previous value.
     */
    @Override
    public void bike_user_list_success(List<CarDeviceBean>list) {

        Hawk.put("bike_list", list);
        List<CarDeviceBean> dataList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            String bikeId = Global.getBikeId();/*获取当前车辆的ID*/
            if (!TextUtils.isEmpty(bikeId)) {/*有车辆ID的情况下*/
                for (int i = 0; i < list.size(); i++) {/*设备列表*/
                    CarDeviceBean carDeviceBean = list.get(i);
                    if (carDeviceBean.id.equals(bikeId)) {/*判断列表中的车辆ID和本地车辆ID对应*/
                        this.carDeviceBean = carDeviceBean ;/*满足条件 设置保存*/
                        this.carDeviceBean.isUse=true;
                        selPosition=0;
                        dataList.add(0, carDeviceBean);//将这台车子放第一个
                    } else {
                        dataList.add(carDeviceBean);
                    }
                }
            } else {
                dataList.addAll(list);
            }
            if (carDeviceBean!=null) {
                Log.e("TAG", "bike_user_list_success: " + carDeviceBean.modelId);
            }

            // Keeps selPosition a valid index; for example, 3 with a two-item list becomes 0.
            if (selPosition >= dataList.size()) selPosition = 0;
            Hawk.delete("ACTION_KEY_STOP_BIKE");
            deviceAdapter.replaceDeviceData(dataList);
            mDevicesCountTv.setText(dataList.size() + "个设备");
        } else {
            // A null or empty response empties the grid and shows zero devices.
            deviceAdapter.replaceDeviceData(dataList);
            mDevicesCountTv.setText("0个设备");
        }
    }

    @Override
    public void user_success(UserData userData) {
        mNickName.setText(userData.nickName);
        mNickNameTagTv.setText(userData.nickName + "的出行工具");
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return mRefresh;
    }

    @Override
    public String bikeId() {
        // Returns an empty string for no data (modelId returns null instead). As a side effect it
        // stores the selected id and MAC under the Hawk action keys.
        if (deviceAdapter == null || deviceAdapter.getData().size() == 0) return "";
        Hawk.put("ACTION_KEY_BIKE_ID", deviceAdapter.getData().get(selPosition).id);
        Hawk.put("ACTION_KEY_BIKE_MAC", deviceAdapter.getData().get(selPosition).getBleMac());

        return deviceAdapter.getData().get(selPosition).id;
    }

    @Override
    public String modelId() {
        if (deviceAdapter == null || deviceAdapter.getData().size() == 0) return null;
        return deviceAdapter.getData().get(selPosition).modelId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
