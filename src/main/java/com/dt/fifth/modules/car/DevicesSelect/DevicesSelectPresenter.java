/*
 * Loads the current user's vehicle list and profile, and separately the hot-message feed, through
 * the injected API, and passes the results on. Each request switches to an IO scheduler, binds to
 * the view's fragment lifecycle, then switches to the main thread before the subscriber runs. The
 * vehicle list is mirrored into a local database table, so a later error can still show the last
 * saved list. The profile is stored under a fixed Hawk key. Hot messages never reach the view and
 * are published on RxBus instead. A view must be attached before any call, because
 * get().getFragment() is used while each chain is built.
 */
package com.dt.fifth.modules.car.DevicesSelect;

import androidx.lifecycle.LifecycleOwner;

import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.greendao.CommonDaoUtils;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.modules.dialog.LoadingDialog;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.MsgHotBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.send.MsgHotEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class DevicesSelectPresenter extends BasePresenter<DevicesSelectView> {
    private static final String TAG = "DevicesSelectPresenter";

    /**
     * Set by DevicesSelectPresenter_MembersInjector after construction; the factory also fills the
     * base class's own field of the same name from a separate provider.
     */
    @Inject
    AppApiManager mApi;

    @Inject
    public DevicesSelectPresenter() {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
    }

    /**
     * Starts two independent subscriptions at once, so their callbacks can arrive in either order;
     * each gets its own LoadingDialog built from the fragment's activity.
     */
    public void request() {
        // 获取当前用户的车辆列表，失败时回退到本地缓存
        mApi.getReq()
                .bike_user_list()
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<CarDeviceBean>>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(List<CarDeviceBean> carDeviceBeans) {
                        // The table is replaced rather than merged: deleteAll before insertMulti
                        // means vehicles missing from the server's list also vanish from the
                        // cache.
                        CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                        carDeviceBeanUtils.deleteAll();
                        carDeviceBeanUtils.insertMulti(carDeviceBeans);

                        // The response arrives asynchronously, so get() is checked for null before
                        // the view is called.
                        if (DevicesSelectPresenter.this.get() != null) {
                            DevicesSelectPresenter.this.get().bike_user_list_success(carDeviceBeans);
                        }

                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // On an app error code, fall back to the list saved by the last successful
                        // onNext; if that cache is null or empty the view gets no callback and
                        // keeps whatever it already shows.
                        List<CarDeviceBean> carDeviceBeans = DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll();

                        if (carDeviceBeans != null && carDeviceBeans.size() > 0) {
                            if (DevicesSelectPresenter.this.get() != null) {
                                DevicesSelectPresenter.this.get().bike_user_list_success(carDeviceBeans);
                            }
                        }
                    }
                });

        // 获取用户信息并缓存
        mApi.getReq()
                .user()
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getFragment().getActivity())) {
                    @Override
                    public void onNext(UserData userData) {
                        // Later reads of this fixed key get the most recently fetched profile.
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                        if (DevicesSelectPresenter.this.get() != null) {
                            DevicesSelectPresenter.this.get().user_success(userData);
                        }
                    }

                    // Errors leave both the stored profile and the view unchanged.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }

    // 获取热门消息并通过 RxBus 分发
    public void msg_hot() {
        // Unlike request(), no LoadingDialog is passed to the subscriber here.
        mApi.getReq()
                .msg_hot()
                .observeOn(Schedulers.io())
                .compose(get().getFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<MsgHotBean>() {
                    @Override
                    public void onNext(MsgHotBean msgHotBean) {
                        // A null body publishes nothing, so RxBus subscribers only ever receive
                        // events carrying a non-null MsgHotBean.
                        if (msgHotBean != null) {
                            MsgHotEvent msgHotEvent = new MsgHotEvent();
                            msgHotEvent.msgHotBean = msgHotBean;
                            RxBus.send(msgHotEvent);
                        }
                    }

                    // Errors are dropped; no event is published.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }
}
