/*
 * Shows details of one vehicle passed in the intent and lets the user start a firmware update over
 * Bluetooth. initView reads the CarDeviceBean extra and sets up the list. processLogic then builds
 * rows from the model info in Chinese or English. After those it appends exactly two version rows
 * read from Hawk, under keys derived from the vehicle id. The presenter's callbacks update those
 * last two rows by position. The presenter is registered with BleApiClient for write/notify and
 * state events. The update button only proceeds when the vehicle's MAC is among the connected
 * devices and BleApiClient reports authentication.
 */
package com.dt.fifth.modules.car.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.modules.dialog.ConfirmDialog;
import com.dt.fifth.network.parameter.bean.AboutBikeBean;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AboutCarActivity extends BaseActivity<AboutCarView> implements AboutCarView {
    /**
     * Read from the "carDeviceBean" intent extra in initView; when the extra is absent it is null
     * and processLogic builds no rows.
     */
    private CarDeviceBean carDeviceBean;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    AboutCarPresenter mPresenter;
    private AboutCarAdapter aboutCarAdapter;
    /**
     * Created lazily on the first result and reused for every later message.
     */
    private ConfirmDialog updateDoneDialog;

    @Override
    protected BasePresenter<AboutCarView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.about_car));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");

        aboutCarAdapter = new AboutCarAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(aboutCarAdapter);

        mPresenter.init();
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.update_firmware, v -> {
            // The null check has to come first, because isConnectBle reads
            // carDeviceBean.getBleMac(); a missing vehicle and a disconnected one both show the
            // same error_15 toast.
            if (carDeviceBean != null && isConnectBle()) {
                if (BleApiClient.isAuthentication) {
                    mPresenter.sys_versions(carDeviceBean.modelId);
                } else {
                    ToastUtils.showShort(getString(R.string.not_authoricy));
                }

            } else {
                ToastUtils.showLong(getString(R.string.error_15));
            }
        });

        // The presenter itself receives BLE notifications and connection changes from the shared
        // client, not through this activity.
        BleApiClient.getInstance().addBleWriteNotifyListener(mPresenter);
        BleApiClient.getInstance().addBleStateChangeListener(mPresenter);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_about_car;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Without a vehicle the list stays empty and no version request is sent.
        if (carDeviceBean == null) return;

        // Picks the cn or en key/value pair of each model entry; for example, three entries become
        // rows 0 to 2, the Bluetooth version row becomes index 3 and the controller row index 4.
        boolean zhText = LanguageUtils.isZhText();

        List<AboutBikeBean> aboutBikeBeans = new ArrayList<>();

        List<CarDeviceBean.ModelInfo> modelInfoList = carDeviceBean.modelInfoList;
        if (modelInfoList != null && modelInfoList.size() > 0) {
            for (int i = 0; i < modelInfoList.size(); i++) {
                aboutBikeBeans.add(zhText ? new AboutBikeBean(modelInfoList.get(i).cnKey, modelInfoList.get(i).cnValue) : new AboutBikeBean(modelInfoList.get(i).enKey, modelInfoList.get(i).enValue));
            }
        }

        // Defaults to "" when nothing is stored; with a vehicle id of 42 the key read is
        // "42_ACTION_KEY_BLE_SOFT_VERSION".
        aboutBikeBeans.add(new AboutBikeBean(getString(R.string.about_car_03), Hawk.get(getActionKeyBleSoftVersion(), "")));
        aboutBikeBeans.add(new AboutBikeBean(getString(R.string.control_version), Hawk.get(getActionKeyContrlVersion(), "")));

        aboutCarAdapter.setList(aboutBikeBeans);

        // 去获取當前車輛最新的 蓝牙版本号、控制器版本号
        if (isConnectBle()) {
            // Only sent while connected; otherwise the stored values stay on screen.
            mPresenter.send_CMD_BLE_04();
        }
    }

    @Override
    public boolean isConnectBle() {
        // MACs are compared with equals, so they must match exactly including case; an empty or
        // null vehicle MAC returns false without looking at the list.
        List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();

        if (!TextUtils.isEmpty(carDeviceBean.getBleMac()) && bleDeviceList != null) {
            for (BleDevice bleDevice : bleDeviceList) {
                if (bleDevice != null && bleDevice.getMac().equals(carDeviceBean.getBleMac())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void CMD_BLE_05_success(String bleVersion, String contrlVersion) {
        // Rows are found from the end: with five rows, size-2 is index 3 (Bluetooth) and size-1 is
        // index 4 (controller), which holds because processLogic always appends these two rows
        // last.
        aboutCarAdapter.getData().get(aboutCarAdapter.getData().size() - 2).title = bleVersion;
        aboutCarAdapter.getData().get(aboutCarAdapter.getData().size() - 1).title = contrlVersion;
        aboutCarAdapter.notifyDataSetChanged();
    }

    @Override
    public String getActionKeyBleSoftVersion() {
        // 当前车辆蓝牙版本号的存储键
        return carDeviceBean.getId() + "_ACTION_KEY_BLE_SOFT_VERSION";
    }

    @Override
    public String getActionKeyContrlVersion() {
        // 当前车辆控制器版本号的存储键
        return carDeviceBean.getId() + "_ACTION_KEY_CONTROL_VERSION";
    }

    @Override
    public void updateSuccess(String newVersion) {
        // Changes only the Bluetooth row; updateControlSuccess changes only the controller row,
        // and both share the same completion dialog with updateFail.
        aboutCarAdapter.getData().get(aboutCarAdapter.getData().size() - 2).title = newVersion;
        aboutCarAdapter.notifyDataSetChanged();

        showUpdateDoneDialog(getString(R.string.update_firmware_success));
    }

    @Override
    public void updateControlSuccess(String newVersion) {
        aboutCarAdapter.getData().get(aboutCarAdapter.getData().size() - 1).title = newVersion;
        aboutCarAdapter.notifyDataSetChanged();

        showUpdateDoneDialog(getString(R.string.update_firmware_success));
    }

    @Override
    public void updateFail() {
        showUpdateDoneDialog(getString(R.string.error_16));
    }

    private void showUpdateDoneDialog(String msg) {
        if (updateDoneDialog == null) {
            updateDoneDialog = new ConfirmDialog(this);
        }

        updateDoneDialog.setMsg(msg);

        // setMsg runs first, so a result that arrives while the dialog is already added or visible
        // only swaps its text instead of showing it twice.
        if (!updateDoneDialog.isAdded() && !updateDoneDialog.isVisible()) {
            updateDoneDialog.show();
        }
    }

    @Override
    public BaseActivity<AboutCarView> getBaseActivity() {
        return this;
    }
}
