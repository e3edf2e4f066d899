/*
 * Lists nearby Bluetooth devices whose advertisement matches a model from a remotely loaded model
 * list. Setup turns Bluetooth on if needed, builds the list, registers a receiver for adapter
 * state changes, then requests Bluetooth permissions and asks the presenter for the model list;
 * the presenter scans right away only if Bluetooth is already on. The presenter returns each match
 * through bikeModelBeanSuccess, which adds it to the adapter, and the receiver restarts scanning
 * when Bluetooth turns on later. Tapping an already bound device posts a CarDeviceEven and closes
 * the screen.
 */
package com.dt.fifth.modules.login.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.permission.PermissionsWithRationaleAdapterKt;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.base.common.widget.MarginDecoration;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.send.CarDeviceEven;
import com.qw.soul.permission.bean.Permission;

import java.util.List;

import javax.inject.Inject;

public class BleSearchActivity extends BaseActivity<BleSearchView> implements BleSearchView {

    @Inject
    BleSearchPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BleSearchAdapter bleSearchAdapter;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ble_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitleText(getString(R.string.search_binding));
        setTitleBarDividerViewVisibility(View.VISIBLE);
        mTitleBar.setDividerViewBgColor(getResources().getColor(R.color.login_color_20B4BCC6));

        // The adapter turns on some time after this call, so scanning is started later from the
        // STATE_ON broadcast that mStatusReceive handles, not here.
        if(!BleManager.getInstance().isBlueEnable()){
            BleManager.getInstance().enableBluetooth();
        }
    }

    @Override
    protected void setListener() {

        setOnClick(mTitleBar.getLeftCtv(), o -> {
            onClickLeftCtv();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){}
        else{
            // A non-OK result shows an error toast only for request code 8956; other request codes
            // are ignored.
            if(requestCode== 8956){
                ToastUtils.showLong(R.string.error_18);
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        bleSearchAdapter = new BleSearchAdapter();
        // A tap on an already bound row posts the stored device as a CarDeviceEven on RxBus, then
        // finishes so the user returns to the previous screen.
        bleSearchAdapter.listener = new BleSearchAdapter.BleSearchListener() {
            @Override
            public void jumpCar(CarDeviceBean carDeviceBean) {
                RxBus.send(new CarDeviceEven(carDeviceBean));
                finish();
            }
        };
        mRecyclerView.setAdapter(bleSearchAdapter);
        mRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(7.0F), 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Must stay paired with unregisterReceiver in onDestroy, because unregistering a receiver
        // that was never registered throws.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mStatusReceive, filter);


        PermissionManagerKt.requestAppBluePermissions(new PermissionsWithRationaleAdapterKt.OnPermissionsListener() {
            @Override
            public void onAllPermissionGranted(boolean hasPermissions, List<? extends Permission> denied) {
                // The model list is requested whether or not permission was granted; a denial only
                // shows a toast.
                if(!hasPermissions){
                    ToastUtils.showLong(getString(R.string.error_26));
                }
                mPresenter.bike_model_list();
                Log.e("TAG","onAllPermissionGranted: "+hasPermissions);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mStatusReceive);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<BleSearchView> createPresenter() {
        // Returns the injected field, so this is null until BleSearchActivity_MembersInjector has
        // run.
        return mPresenter;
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
    public BaseActivity<BleSearchView> getBaseActivity() {
        return BleSearchActivity.this;
    }

    @Override
    public void bikeModelBeanSuccess(BleSearchBean bleSearchBean) {
        // Called once for each newly matched MAC and model pair, so rows are appended in discovery
        // order and never removed.
        bleSearchAdapter.addData(bleSearchBean);
    }


    /**
     * 监听蓝牙状态
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only when the adapter turns on; a missing EXTRA_STATE falls back to 0, which
            // never equals STATE_ON, so such intents are ignored.
            if (intent == null || intent.getAction() == null) return;
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int status=intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if(status==BluetoothAdapter.STATE_ON) {
                    mPresenter.startScan();
                }
            }
        }
    };

}
