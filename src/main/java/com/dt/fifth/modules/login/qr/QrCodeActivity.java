/*
 * Runs a camera QR scanner screen and routes each decoded text by two launch extras. With
 * forResult it hands the text back to the caller and closes. With type 1 it accepts only team
 * codes and asks the presenter to join the team; otherwise it asks the presenter to verify the
 * text as a bike code. The camera preview starts in onStart, recognition restarts in onResume and
 * after rejected scans, and the camera stops in onStop. The presenter answers through QrCodeView,
 * either opening the nickname screen with the code or resuming the scan.
 */
package com.dt.fifth.modules.login.qr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.LogUtils;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.login.nickname.NicknameActivity;
import com.dt.fifth.network.parameter.req.BikeBindBody;

import javax.inject.Inject;

public class QrCodeActivity extends BaseActivity<QrCodeView> implements QrCodeView, QRCodeView.Delegate {
    @BindView(R.id.light)
    CheckBox mLight;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.qr_hint)
    TextView mQrTest;
    @Inject
    QrCodePresenter mPresenter;
    /**
     * Both flags are set from the launch intent in initView; without those extras they stay false
     * and 0, which selects the bike-verification path in handleResult.
     */
    private boolean forResult = false;
    private int type = 0;

    @Override
    protected BasePresenter<QrCodeView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleView(findViewById(R.id.title_bar));
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            forResult = intent.getBooleanExtra("forResult", false);
        }
        PermissionManagerKt.requestCameraAndStoragePermission((granted, deniedPermissions) -> {
        });


    }

    @Override
    protected void setListener() {

        mLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label names the action of the next tap: while checked the flashlight is on,
                // so the label offers to close it.
                mLight.setText(getString(isChecked ? R.string.close_light : R.string.open_light));
                if (isChecked) {
                    mZXingView.openFlashlight();
                } else {
                    mZXingView.closeFlashlight();
                }
            }
        });
        setOnClick(R.id.ctv_title_bar_left, v -> onBackPressed());

        // Registers this activity so that decoded text arrives in onScanQRCodeSuccess and camera
        // failures arrive in onScanQRCodeOpenCameraError.
        mZXingView.setDelegate(this);
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    public BaseActivity<QrCodeView> getBaseActivity() {
        return this;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_qr_code;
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
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        handleResult(result);
    }

    private void handleResult(String result) {
        // forResult is checked first, so a caller asking for a result gets the raw text whatever
        // type was passed.
        if (forResult) {
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("result", result));
            finish();
        } else {
            if (type == 1) {
                if (result.startsWith("dtteamcode:")) {
                    // The prefix "dtteamcode:" is 11 characters long, so substring(11) leaves only
                    // the team code; for example "dtteamcode:AB12" yields "AB12".
                    String s = result.substring(11);
                    Log.e("TAG", "onScanQRCodeSuccess: " + s);
                    mPresenter.user_group_qrCode_code(s);
                } else {
                    ToastUtils.showLong(R.string.invalid_qr);
                    // Restarts recognition so the user can scan another code without leaving the
                    // screen.
                    mZXingView.startSpot();
                }
            } else {
                // Any text other than a team code is sent unchanged to the server for bike
                // verification.
                mPresenter.bike_verify_qrcode(result);
            }

        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts recognition whenever the screen returns to the foreground, for example after
        // coming back from the nickname screen.
        mZXingView.startSpot();
    }

    /**
     * Wraps the verified code in a BikeBindBody under the key "bikeBindBean" for the nickname
     * screen; this activity is not finished here.
     */
    @Override
    public void bike_verify_qrcode_success(String qrcode) {
        Bundle bundle = new Bundle();
        BikeBindBody bean = new BikeBindBody();
        bean.qrcode = qrcode;
        bundle.putParcelable("bikeBindBean", bean);
        ActivityUtils.startActivity(bundle, NicknameActivity.class);
    }

    @Override
    public void bike_verify_qrcode_fail() {
        // The server rejected the code, so scanning resumes for another attempt.
        mZXingView.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("QrCodeActivity", "打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // Closes the preview that onStart opened, so each start/stop cycle opens the camera once
        // and releases it once.
        mZXingView.stopCamera(); // 关闭摄像头预览
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * A short 200 ms vibration signals that a code was read.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


}
