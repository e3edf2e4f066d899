/*
 * Switches the main screen's content when a RadioGroup button is checked. Each button id maps to
 * one cached fragment, which is shown in R.id.main_frame while the other added fragments are
 * hidden. The car entry chooses between a device list and a login fragment from values stored in
 * Hawk, and swaps the cached one when that state changes. The go button instead opens a route or
 * location-hint activity with the selected device's details, then restores the previous check.
 * Three upload methods read stored ride records through DaoUtilsStore, append them to a log file
 * and send them through the injected mApi. On success each deletes or updates the records and
 * posts a refresh event on RxBus.
 */
package com.dt.fifth.modules.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.greendao.CommonDaoUtils;
import com.dt.fifth.base.common.greendao.DaoUtilsStore;
import com.dt.fifth.base.common.greendao.NoTrackBean;
import com.dt.fifth.base.common.greendao.RideAidedBean;
import com.dt.fifth.base.common.greendao.RideExerciseBean;
import com.dt.fifth.base.common.permission.PermissionManagerKt;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.FileIOUtils;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.FragmentUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.base.common.utils.ToastUtils;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectFragment;
import com.dt.fifth.modules.car.LoginFragment;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.map.hint.GoHintActivity;
import com.dt.fifth.modules.map.navi.MapGdRouteActivity;
import com.dt.fifth.modules.my.BindChooseFragment;
import com.dt.fifth.modules.my.MyFragment;
import com.dt.fifth.modules.record.NewRecordFragment;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.CarDeviceBean;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.req.BikeTrackNotBody;
import com.dt.fifth.send.BikeTrackEvent;
import com.dt.fifth.send.RideAidedUpdateEvent;
import com.dt.fifth.send.RideExerciseUpdateEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainView> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Maps a checked id (a radio id or CHOOSE_BIND) to its fragment. It is created on the first
     * check, and at that moment every fragment already in the activity's manager is removed, since
     * the new map does not track them.
     */
    private HashMap<Integer, BaseFragment> fragments;
    /**
     * Fragments already added to the manager, in add order. It is passed to addShowHide so all but
     * the current one get hidden; a replaced car fragment is removed from it so the old instance
     * is not kept.
     */
    private ArrayList<Fragment> addFragments = new ArrayList<>();
    private int lastRadioButtonId;//上一个fragment ID
    /**
     * Not a radio id: passing it to onCheckedChanged shows BindChooseFragment through the same
     * path as a tab.
     */
    private final int CHOOSE_BIND = 1000_000;

    /**
     * Empty constructor for injection; mApi is set afterwards by
     * BasePresenter_MembersInjector.injectMApi, so the upload methods need injection to have
     * finished.
     */
    @Inject
    public MainPresenter() {
    }

    /**
     * Resolves or creates the fragment for checkedId, records it as the last id, adds it to
     * addFragments once and shows it. The show is skipped when a replace call already put it in
     * place.
     */
    @Override
    public synchronized void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragments == null) {
            fragments = new HashMap<>();
            //清除所有fragment
            FragmentUtils.removeAll(get().getBaseActivity().getSupportFragmentManager());
        }
        // Set when FragmentUtils.replace has already put the new fragment in the container, so the
        // final addShowHide is skipped.
        boolean isHaveFragment = false;
        switch (checkedId) {
            case R.id.fragment_car:
                UserBean data = Hawk.get("ACTION_KEY_LOGIN_USER");
                // Defaults to 0 when nothing is stored. On the login path only 0 and 2 call
                // setHaveBikeList; any other value leaves the fragment's setting as it was.
                int bike_list = Hawk.get("ACTION_KEY_BIKE_LIST", 0);
                BaseFragment fragment = fragments.get(checkedId);
                // The car list shows for a stored user with a non-empty token and bikes (flag 1).
                // Any other state shows the login fragment, with search & bind for flag 2.
                if (data != null && !TextUtils.isEmpty(data.token) && bike_list == 1) {
                    // Logged-in state: no cached fragment, or a cached LoginFragment, gets a new
                    // DevicesSelectFragment. If the manager already holds an untracked one of that
                    // class, it is replaced in place.
                    if (fragment == null || fragment instanceof LoginFragment) {
                        fragment = new DevicesSelectFragment();
                        FragmentManager fm = get().getBaseActivity().getSupportFragmentManager();
                        if (FragmentUtils.isFragmentAdded(fm, DevicesSelectFragment.class)) {
                            FragmentUtils.replace(FragmentUtils.findFragment(fm, DevicesSelectFragment.class), fragment);
                            isHaveFragment = true;
                        }
                    }
                    // Checks the map rather than the local variable, which may already hold the
                    // new fragment. The old login fragment is dropped from addFragments and the
                    // device list takes its place in the container.
                    if (fragments.get(checkedId) instanceof LoginFragment) {
                        addFragments.remove(fragments.get(checkedId));
                        FragmentUtils.replace(fragments.get(checkedId), fragment);
                        isHaveFragment = true;
                    }
                } else {
                    // Mirror for the logged-out state. Example: the map holds a
                    // DevicesSelectFragment after a logout, so a new LoginFragment is made, the
                    // old list leaves addFragments and is replaced.
                    if (fragment == null || fragment instanceof DevicesSelectFragment) {
                        fragment = new LoginFragment();
                    }

                    if (fragments.get(checkedId) instanceof DevicesSelectFragment) {
                        addFragments.remove(fragments.get(checkedId));
                        FragmentUtils.replace(fragments.get(checkedId), fragment);
                        isHaveFragment = true;
                    }

                    // Here fragment is always a LoginFragment, because the car entry only ever
                    // holds one of the two fragment types.
                    if (bike_list == 2) {
                        ((LoginFragment) fragment).setHaveBikeList(true);
                    } else if (bike_list == 0) {
                        ((LoginFragment) fragment).setHaveBikeList(false);
                    }
                }
                // Stored even when unchanged, so the map always holds the fragment that matches
                // the latest car state.
                fragments.put(checkedId, fragment);
                break;
            case R.id.fragment_record:
                // Record and my fragments are created once and reused on every later check.
                if (fragments.get(checkedId) == null) {
                    fragments.put(checkedId, new NewRecordFragment());
                }
                break;
            case R.id.fragment_my:
                if (fragments.get(checkedId) == null) {
                    fragments.put(checkedId, new MyFragment());
                }
                break;
            // Launches an activity rather than showing a tab. The group.check at the end re-enters
            // this method (the lock is reentrant) with the previous id, which shows that fragment
            // again.
            case R.id.go:
                // Nothing is ever stored for R.id.go, so this block runs on every tap.
                if (fragments.get(checkedId) == null) {//去这里
                    // Device details come from the car entry or, when that is not a device list,
                    // from the first DevicesSelectFragment found in addFragments.
                    BaseFragment deviseFragment = fragments.get(R.id.fragment_car);
                    Bundle bundle = new Bundle();
                    if (!(deviseFragment instanceof DevicesSelectFragment)) {
                        for (int i = 0; i < addFragments.size(); i++) {
                            if (addFragments.get(i) instanceof DevicesSelectFragment) {
                                deviseFragment = (BaseFragment) addFragments.get(i);
                                break;
                            }
                        }
                    }
                    // With no device list, or no selected device, the bundle stays empty and the
                    // activity opens without bleMac and bikeId.
                    if (deviseFragment instanceof DevicesSelectFragment) {
                        CarDeviceBean carDeviceBean = ((DevicesSelectFragment) deviseFragment).getCarDeviceBean();
                        if (carDeviceBean != null) {
                            bundle.putString("bleMac", carDeviceBean.getBleMac());
                            bundle.putString("bikeId", carDeviceBean.id);//车辆id
                        }

                    }
                    Hawk.get("ACTION_GO_HINT", false);
                    // Both activities get the same bundle; without location permission the hint
                    // screen opens instead of the route map.
                    if (!PermissionManagerKt.checkLocationPermission()) {//如果没有定位权限 进入定位权限引导页
                        ActivityUtils.startActivity(bundle, GoHintActivity.class);
                    } else {
                        ActivityUtils.startActivity(bundle, MapGdRouteActivity.class, R.anim.open_activity_top_anim, 0);
                    }

                }
                //选择骑行不改变单选框的选中项
                group.check(lastRadioButtonId);
                break;
            // Bind-choose screen, created once and cached under the CHOOSE_BIND key like a tab.
            case CHOOSE_BIND:
                if (fragments.get(checkedId) == null) {//选择绑车
                    fragments.put(checkedId, new BindChooseFragment());
                }
                break;
        }
        // Ids with no fragment (go, or an unmatched id) leave lastRadioButtonId unchanged, so the
        // restore in the go case always points at a shown fragment.
        if (fragments.get(checkedId) != null) {
            lastRadioButtonId = checkedId;
            // Cached fragments come back on every re-check; the contains test keeps each in
            // addFragments once.
            if (!addFragments.contains(fragments.get(checkedId)))
                addFragments.add(fragments.get(checkedId));
            if (!isHaveFragment)
                FragmentUtils.addShowHide(get().getBaseActivity().getSupportFragmentManager(),
                        fragments.get(checkedId), R.id.main_frame, addFragments);
        }
    }

    private boolean isLogin() {
        if (Global.getUserData() == null) {
            ToastUtils.showLong(get().getBaseActivity().getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        } else
            return true;
    }

    /**
     * 裸车结束
     *
     * @param isFirst 是否 是app启动后 上传
     */
    public void bike_track_not(boolean isFirst) {
        // Turns each stored NoTrackBean with isUploadSuccess set into a list of BikeTrackNotBody,
        // one per history entry, carrying the record's bikeId, userId and date. All lists go in a
        // single request. Example: two flagged records with 3 and 2 history entries send lists of
        // sizes 3 and 2.
        CommonDaoUtils commonDaoUtils = DaoUtilsStore.getInstance().getNoTrackBeanUtils();
        List<NoTrackBean> noTrackBeans = commonDaoUtils.queryAll();
        if (noTrackBeans == null || noTrackBeans.size() == 0) {
            return;
        }
        // The success callback loops over this list, so records stored after this point are not
        // deleted or updated by it.
        List<NoTrackBean> noTrackBeanList = new ArrayList<>(noTrackBeans);
        /*
         *   写入日志数据
         */
        FileIOUtils.writeFileFromString(FileUtils.getText(), JSON.toJSONString(noTrackBeanList) + "\n", true);
        /*
         *校验是否有数据（）
         */
        List<List<BikeTrackNotBody>> lists = new ArrayList<>();
        List<BikeTrackNotBody> list;
        for (int i = 0; i < noTrackBeanList.size(); i++) {
            // Only flagged records are sent; unflagged ones are skipped here and handled in the
            // empty-result branch below.
            if (noTrackBeanList.get(i).isUploadSuccess) {
                List<NoTrackBean.HistoryData> historyDataList = noTrackBeanList.get(i).getHistoryDataList();
                list = new ArrayList<>();
                if (historyDataList == null || historyDataList.size() == 0) {
                    return;
                }
                for (int j = 0; j < historyDataList.size(); j++) {
                    BikeTrackNotBody bikeTrackNotBody = new BikeTrackNotBody();
                    bikeTrackNotBody.bikeId = noTrackBeanList.get(i).bikeId;
                    // Numeric fields are sent as their String.valueOf text.
                    bikeTrackNotBody.calorie = String.valueOf(historyDataList.get(j).calorie);
                    bikeTrackNotBody.maxSpeed = String.valueOf(historyDataList.get(j).maximumSpeed);
                    bikeTrackNotBody.mileage = String.valueOf(historyDataList.get(j).mileage);
                    bikeTrackNotBody.ridingTime = String.valueOf(historyDataList.get(j).duration);
                    bikeTrackNotBody.timePeriod = String.valueOf(historyDataList.get(j).timeQuantum);
                    bikeTrackNotBody.ridingDate = String.valueOf(noTrackBeanList.get(i).date);
                    bikeTrackNotBody.userId = noTrackBeanList.get(i).userId;
                    list.add(bikeTrackNotBody);
                }
                lists.add(list);
            }
        }
        /*
         *判断 是否有数据 如果没有则返回 如果有请求网络
         */
        if (lists.size() == 0) {
            // Nothing flagged means no request. The startup pass then deletes the unflagged
            // records; any other call deletes nothing.
            for (int i = 0; i < noTrackBeanList.size(); i++) {
                if (isFirst && !noTrackBeans.get(i).isUploadSuccess) {
                    commonDaoUtils.delete(noTrackBeanList.get(i));
                }
            }
            FileIOUtils.writeFileFromString(FileUtils.getText(), "为空不请求网络" + "\n", true);
            return;
        } else {
            FileIOUtils.writeFileFromString(FileUtils.getText(), "请求接口" + "\n", true);
        }
        // Sends the nested lists in one call; the last observeOn puts the callbacks, with their
        // DAO writes and RxBus event, on the main thread.
        mApi.getReq()
                .bike_track_not(lists)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // Only a log line: the records keep their flags, so the next call sends
                        // them again.
                        FileIOUtils.writeFileFromString(FileUtils.getText(), "上传失败" + "\n", true);
                    }

                    @Override
                    public void onNext(String t) {
                        for (int i = 0; i < noTrackBeanList.size(); i++) {
                            // Startup pass deletes every record in the snapshot. Otherwise the
                            // flag is cleared and the record is stored again.
                            if (isFirst) {
                                commonDaoUtils.delete(noTrackBeanList.get(i));
                            } else {
                                noTrackBeanList.get(i).isUploadSuccess = false;
                                commonDaoUtils.update(noTrackBeanList.get(i));
                            }
                        }
                        // isFreshen tells RxBus subscribers that the stored track records changed.
                        BikeTrackEvent bikeTrackEvent = new BikeTrackEvent();
                        bikeTrackEvent.isFreshen = true;
                        RxBus.send(bikeTrackEvent);
                        FileIOUtils.writeFileFromString(FileUtils.getText(), "上传成功" + "\n", true);
                    }
                });

    }

    /**
     * 上传骑行锻炼模式数据
     * @param isFirst   是否 是app启动后 上传(频闭app启动后 上传)
     */
    public void bike_ride_exercise(boolean isFirst) {
        // Records already flagged isUploadSuccess are deleted first, and only unflagged ones are
        // sent as whole beans. Example: 3 stored, 1 flagged gives 1 deleted and 2 sent.
        CommonDaoUtils commonDaoUtils = DaoUtilsStore.getInstance().getRideExerciseBeanUtils();
        List<RideExerciseBean> rideExerciseBeans = commonDaoUtils.queryAll();
        if (rideExerciseBeans == null || rideExerciseBeans.size() == 0){
            return;
        }
        List<RideExerciseBean> all_rideExerciseBeans = new ArrayList<>(rideExerciseBeans);
        FileIOUtils.writeFileFromString(FileUtils.getText(), JSON.toJSONString(all_rideExerciseBeans) + "\n", true);
        /*
         *校验是否有数据（）
         */
        List<RideExerciseBean> rideExerciseBeanArrayList = new ArrayList<>();
        for (int i = 0; i<all_rideExerciseBeans.size();i++){
            // The delete runs before the request, so it happens even if the upload later fails.
            if (all_rideExerciseBeans.get(i).isUploadSuccess)
                commonDaoUtils.delete(all_rideExerciseBeans.get(i));
            else
                rideExerciseBeanArrayList.add(all_rideExerciseBeans.get(i));
        }
        /*
         *判断 是否有数据 如果没有则返回 如果有请求网络
         */
        if (rideExerciseBeanArrayList.size() == 0) {
            FileIOUtils.writeFileFromString(FileUtils.getText(), "为空不请求网络" + "\n", true);
            return;
        } else {
            FileIOUtils.writeFileFromString(FileUtils.getText(), "请求接口" + "\n", true);
        }
        // The unflagged beans themselves form the request body.
        mApi.getReq()
                .bike_ride_exercise(rideExerciseBeanArrayList)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        FileIOUtils.writeFileFromString(FileUtils.getText(), "上传失败" + "\n", true);
                    }

                    @Override
                    public void onNext(String t) {
                        // The startup pass deletes the sent records. An explicit call flags them
                        // and keeps them, so the next call removes them in the filter loop above.
                        for (int i = 0; i < rideExerciseBeanArrayList.size(); i++) {
                            if (isFirst)//启动后 上传
                                commonDaoUtils.delete(rideExerciseBeanArrayList.get(i));
                            else//主动 上传
                            {
                                rideExerciseBeanArrayList.get(i).isUploadSuccess = true;
                                commonDaoUtils.update(rideExerciseBeanArrayList.get(i));
                            }
                        }
                        // isFreshen tells RxBus subscribers that the stored exercise records
                        // changed.
                        RideExerciseUpdateEvent rideExerciseUpdateEvent = new RideExerciseUpdateEvent();
                        rideExerciseUpdateEvent.isFreshen = true;
                        RxBus.send(rideExerciseUpdateEvent);
                        FileIOUtils.writeFileFromString(FileUtils.getText(), "上传成功" + "\n", true);
                    }
                });
    }

    /**
     * 上传骑行模式数据
     * @param isFirst   是否 是app启动后 上传(频闭app启动后 上传)
     */
    public void bike_ride_aided(boolean isFirst){
        // Same flow as bike_ride_exercise, applied to RideAidedBean records with their own DAO,
        // endpoint and RideAidedUpdateEvent. Example: 2 stored, none flagged gives 0 deleted and 2
        // sent.
        CommonDaoUtils commonDaoUtils = DaoUtilsStore.getInstance().getRideAidedBeanUtils();
        List<RideAidedBean> rideAidedBeans = commonDaoUtils.queryAll();
        if (rideAidedBeans == null || rideAidedBeans.size() == 0){
            return;
        }
        List<RideAidedBean> all_rideAidedBeans = new ArrayList<>(rideAidedBeans);
        FileIOUtils.writeFileFromString(FileUtils.getText(), JSON.toJSONString(all_rideAidedBeans) + "\n", true);
        /*
         *校验是否有数据（）
         */
        List<RideAidedBean> rideAidedBeanArrayList = new ArrayList<>();
        // Flagged records are deleted before the request, whatever its result.
        for (int i = 0; i<all_rideAidedBeans.size();i++){
            if (all_rideAidedBeans.get(i).isUploadSuccess)
                commonDaoUtils.delete(all_rideAidedBeans.get(i));
            else
                rideAidedBeanArrayList.add(all_rideAidedBeans.get(i));
        }
        /*
         *判断 是否有数据 如果没有则返回 如果有请求网络
         */
        if (rideAidedBeanArrayList.size() == 0) {
            FileIOUtils.writeFileFromString(FileUtils.getText(), "为空不请求网络" + "\n", true);
            return;
        } else {
            FileIOUtils.writeFileFromString(FileUtils.getText(), "请求接口" + "\n", true);
        }
        mApi.getReq()
                .bike_ride_aided(rideAidedBeanArrayList)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        FileIOUtils.writeFileFromString(FileUtils.getText(), "上传失败" + "\n", true);
                    }

                    @Override
                    public void onNext(String t) {
                        // The startup pass deletes the sent records; otherwise they are flagged
                        // and then deleted by the next call's filter loop.
                        for (int i = 0; i < rideAidedBeanArrayList.size(); i++) {
                            if (isFirst)//启动后 上传
                                commonDaoUtils.delete(rideAidedBeanArrayList.get(i));
                            else//主动 上传
                            {
                                rideAidedBeanArrayList.get(i).isUploadSuccess = true;
                                commonDaoUtils.update(rideAidedBeanArrayList.get(i));
                            }
                        }
                        // isFreshen tells RxBus subscribers that the stored aided-ride records
                        // changed.
                        RideAidedUpdateEvent rideAidedUpdateEvent = new RideAidedUpdateEvent();
                        rideAidedUpdateEvent.isFreshen = true;
                        RxBus.send(rideAidedUpdateEvent);
                        FileIOUtils.writeFileFromString(FileUtils.getText(), "上传成功" + "\n", true);
                    }
                });
    }

}
