/*
 * Sends scanned codes to the server and reports the outcome to the scanner screen. A bike code is
 * wrapped in a BikeQrCodeBody. The view gets success with the original code, or fail when the
 * server returns an app error code. A team code is sent as a plain string. A response of "true"
 * broadcasts CreateTeamEvent, shows a toast and closes the activity. Both requests are bound to
 * the activity's lifecycle, deliver their results on the main thread and show a LoadingDialog
 * while running.
 */
package com.dt.fifth.modules.login.qr;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.req.BikeQrCodeBody;
import com.dt.fifth.send.CreateTeamEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class QrCodePresenter extends BasePresenter<QrCodeView> {
    @Inject
    public QrCodePresenter() {
    }

    public void bike_verify_qrcode(String qrcode) {
        BikeQrCodeBody bikeQrCodeBody = new BikeQrCodeBody(qrcode);
        mApi.getReq()
                .bike_verify_qrcode(bikeQrCodeBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {

                    @Override
                    public void onNext(String response) {
                        get().bike_verify_qrcode_success(qrcode);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {
                        get().bike_verify_qrcode_fail();
                    }

                });
    }

    public void user_group_qrCode_code(String teamCode) {
        mApi.getReq()
                .user_group_qrCode_code(teamCode)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String response) {
                        // Only the exact string "true" counts as joining the team; any other
                        // response shows the failure toast and leaves the screen open.
                        if (response.equals("true")) {
                            RxBus.send(new CreateTeamEvent());
                            ToastUtils.showLong(R.string.enter_team_success);
                            get().getBaseActivity().finish();
                        } else {
                            ToastUtils.showLong(R.string.enter_team_fail);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {
                    }
                });
    }
}
