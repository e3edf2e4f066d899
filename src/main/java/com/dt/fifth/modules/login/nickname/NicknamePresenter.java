/*
 * Presenter behind the name screen: it keeps the request bodies given by the activity, sends the
 * bind or rename request through the injected API, and reacts to the results. Each request is
 * bound to the activity's lifecycle, delivers its result on the main thread, and hands a
 * LoadingDialog to its subscriber. On success it signals other parts of the app through RxBus and
 * leaves the screen. Every method reaches the activity through get().getBaseActivity().
 */
package com.dt.fifth.modules.login.nickname;

import android.text.TextUtils;
import android.widget.EditText;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.req.BikeBindBody;
import com.dt.fifth.network.parameter.req.BikeBroadBindBody;
import com.dt.fifth.network.parameter.req.BikeInfoBody;
import com.dt.fifth.send.BikeInfoEvent;
import com.dt.fifth.send.LoginEvent;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class NicknamePresenter extends BasePresenter<NicknameView> {
    @Inject
    AppApiManager mApi;
    /**
     * Set by the activity for every type other than 1; bike_bind uses it when type is not 2 and
     * overwrites its carName with the entered name.
     */
    private BikeBindBody bikeBindBean;
    /**
     * Set only for type 2; its bt value is compared with the saved bikes' BLE MAC addresses before
     * binding.
     */
    private BikeBroadBindBody bikeBroadBindBody;

    @Inject
    public NicknamePresenter() {
    }

    public void setBikeBindBean(BikeBindBody bikeBindBean) {
        this.bikeBindBean = bikeBindBean;
    }

    public void setBikeBroadBindBody(BikeBroadBindBody bikeBroadBindBody) {
        this.bikeBroadBindBody = bikeBroadBindBody;
    }

    /**
     * Type 2 takes the broad-bind path and any other value takes the plain bind path; both write
     * carName into a stored body, so the matching setter must have been called first or a
     * NullPointerException follows.
     */
    public void bike_bind(int type, String carName) {
        Flowable<String> flowable;
        if (type == 2) {
            // A null list in Hawk under "bike_list" skips the duplicate check; if any saved bike's
            // MAC equals bt, the user is told it is already bound and the screen closes without
            // sending a request.
            List<CarDeviceBean> list = Hawk.get("bike_list");
            if (list != null) {
                for (CarDeviceBean carDeviceBean : list) {
                    if (carDeviceBean.getBleMac().equals(bikeBroadBindBody.bt)) {
                        ToastUtils.showShort(get().getBaseActivity().getString(R.string.yet_bind));
                        get().getBaseActivity().finish();
                        return;
                    }
                }
            }
            bikeBroadBindBody.carName = carName;
            flowable = mApi.getReq().bike_broad_bind(bikeBroadBindBody);
        } else {
            bikeBindBean.carName = carName;
            flowable = mApi.getReq().bike_bind(bikeBindBean);
        }
        // Because observeOn(mainThread) comes after the lifecycle compose, onNext below runs on
        // the main thread, where it can touch activities and UI.
        flowable.observeOn(Schedulers.io())
                .compose(get().getBaseActivity().<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String o) {
                        // Stores two flags in Hawk and sends a LoginEvent asking for the bike user
                        // list to be requested and the fragment changed, then hands control to
                        // ActivityUtils.finishToActivity for MainActivity.
                        Hawk.put("ACTION_KEY_BIKE_LIST", 1);
                        Hawk.put("ACTION_KEY_STOP_BIKE", true);
                        LoginEvent loginEvent = new LoginEvent();
                        loginEvent.is_request_bike_user_list = 1;
                        loginEvent.isChangeFragment = true;
                        RxBus.send(loginEvent);
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    /**
     * Maps each text change to whether the field is non-empty and passes that to setBinding.
     * RxTextView emits the current text on subscribe, so the button state is set at once; an empty
     * field disables it, while "  " enables it because no trim is applied.
     */
    public void textChanges(EditText editText) {
        RxTextView.textChanges(editText)
                .map(charSequence -> {
                    boolean isEnble = !TextUtils.isEmpty(editText.getText());
                    return isEnble;
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean value) {
                get().setBinding(value);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the new name with the bike id; on success it broadcasts a BikeInfoEvent carrying that
     * name, shows a toast and closes the screen.
     */
    public void bike_info(String carName, String bikeId) {
        BikeInfoBody bikeInfoBody = new BikeInfoBody(carName, bikeId);
        mApi.getReq().bike_info(bikeInfoBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String o) {
                        BikeInfoEvent bikeInfoEvent = new BikeInfoEvent();
                        bikeInfoEvent.carName = carName;
                        RxBus.send(bikeInfoEvent);
                        ToastUtils.showLong(R.string.revise_success);
                        get().getBaseActivity().finish();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }
}
