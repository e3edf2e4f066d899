/*
 * Shows a ride's stats over a map. initView reads the bike id, finish flag, stat list and start
 * time from the launching Intent, gives the start time to the presenter and fills two three-column
 * grids. A finished ride shows every stat, plus the user's name, avatar and start time, in an
 * expanded bottom sheet. A live ride shows three stats and hides the rest. The presenter is
 * registered with the shared OnGoToMapListenerManager in initView and removed in onDestroy, so
 * live stats arrive through onAdapterData while the screen exists.
 */
package com.dt.fifth.modules.map;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.CalendarUtil;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.map.listener.OnGoToMapListenerManager;
import com.dt.fifth.modules.record.details.HaveTrailAdapter;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.network.parameter.req.BikeTrackBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class MapActivity extends BaseActivity<MapAllView> implements MapAllView {

    /**
     * Set once in initView from the Intent, defaulting to false. Subclasses read it to skip camera
     * moves and to choose what happens when the map loads.
     */
    protected boolean isFinish;
    @Inject
    OnGoToMapListenerManager mapListenerManager;
    @BindView(R.id.ble_recycler_view_01)
    RecyclerView mBleRecyclerView01;
    @BindView(R.id.ble_recycler_view02)
    RecyclerView mBleRecyclerView02;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.createTime)
    TextView mCreateTime;
    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.iconLayout)
    LinearLayout mIconLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycler_view02_layout)
    LinearLayout mRecyclerViewLayout;
    private HaveTrailAdapter haveTrailAdapter01;
    private HaveTrailAdapter haveTrailAdapter02;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private String bikeId;
    private List<CarBleBean> carBleBeans;
    private Long cyclingStartTime;

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // createPresenter is called again here, in finishCar and in onDestroy, so it must return
        // the same object each time for the removal in onDestroy to match this registration.
        mapListenerManager.addOnGoToMapListener(createPresenter());
        haveTrailAdapter01 = new HaveTrailAdapter();
        haveTrailAdapter02 = new HaveTrailAdapter();
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.sheet_bottom_layout));
        bikeId = getIntent().getStringExtra("bikeId");
        isFinish = getIntent().getBooleanExtra("isFinish", false);
        // Both branches below index this list without a null check, so the extra has to be
        // present.
        carBleBeans = getIntent().getParcelableArrayListExtra("carBleBeans");
        // A missing extra gives 0, and that 0 is what the presenter later sends as startTime.
        cyclingStartTime = getIntent().getLongExtra("cyclingStartTime", 0L);
        createPresenter().setCyclingStartTime(cyclingStartTime);
        mBleRecyclerView01.setLayoutManager(new GridLayoutManager(this, 3));
        mBleRecyclerView01.setAdapter(haveTrailAdapter01);
        mBleRecyclerView02.setLayoutManager(new GridLayoutManager(this, 3));
        mBleRecyclerView02.setAdapter(haveTrailAdapter02);

        // For a finished ride the first grid takes entries 0 to 2 and the second takes the rest,
        // so nine stats give 3 + 6 cells. With fewer than three entries, subList throws.
        if (isFinish) {

            haveTrailAdapter01.setList(carBleBeans.subList(0, 3));
            haveTrailAdapter02.setList(carBleBeans.subList(3, carBleBeans.size()));

            setSheetBehavior(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // When no user data is stored, the name, avatar and time views keep their layout
            // defaults.
            UserData userData = Global.getUserData();
            if (userData != null) {
                mNickName.setText(userData.nickName);
                Glide.with(this).load(userData.headImg).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
                mCreateTime.setText(CalendarUtil.formatYearMonthDayHourDay(cyclingStartTime));
            }

        } else {

            // For a live ride only positions 1, 7 and 2 are shown, which finishCar maps to
            // avgSpeed, ridingTime and calorie. The list therefore needs at least eight entries.
            List<CarBleBean> list = new ArrayList<>();
            list.add(carBleBeans.get(1));
            list.add(carBleBeans.get(7));
            list.add(carBleBeans.get(2));
            haveTrailAdapter01.setList(list);
            setSheetBehavior(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public String getBikeId() {
        return bikeId;
    }

    @Override
    public boolean isFinish() {
        return isFinish;
    }

    /**
     * Rebuilds the first grid's backing list in place with the same three positions as initView,
     * then redraws the whole grid. The list passed in comes from the listener manager, not from
     * the Intent.
     */
    @Override
    public void onAdapterData(List<CarBleBean> carBleBeans) {
        haveTrailAdapter01.getData().clear();
        haveTrailAdapter01.getData().add(carBleBeans.get(1));
        haveTrailAdapter01.getData().add(carBleBeans.get(7));
        haveTrailAdapter01.getData().add(carBleBeans.get(2));
        haveTrailAdapter01.notifyDataSetChanged();

    }

    /**
     * Positions 0 to 8 each fill one field, so the Intent list needs at least nine entries. The
     * filled body goes to the presenter's finish, which subclasses of MapAllPresenter implement.
     */
    protected void finishCar() {
        BikeTrackBody bikeTrackBody = new BikeTrackBody();
        bikeTrackBody.altitudeHeight = getName(5);
        bikeTrackBody.altitudeUp = getName(6);
        bikeTrackBody.avgSpeed = getName(1);
        bikeTrackBody.calorie = getName(2);
        bikeTrackBody.carbonEmission = getName(4);
        bikeTrackBody.economyTree = getName(8);
        bikeTrackBody.maxSpeed = getName(3);
        bikeTrackBody.mileage = getName(0);
        bikeTrackBody.ridingTime = getName(7);
        createPresenter().finish(bikeTrackBody);
    }

    @Override
    public void addFinish() {
        finishCar();
    }

    /**
     * Returns the uploadNum of the stat at that position. An index past the end of the list
     * throws.
     */
    public String getName(int position) {
        return carBleBeans.get(position).uploadNum;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, undoing the registration made in initView.
        mapListenerManager.removeOnGoToMapListener(createPresenter());
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.back, v -> onBackPressed());
    }

    /**
     * Returns null here. Subclasses override it to supply the presenter used by initView,
     * finishCar and onDestroy.
     */
    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        return null;
    }

    /**
     * Applies one visibility to the avatar row, the view field and the second grid's layout.
     * Finished rides show all three, and live rides hide them.
     */
    private void setSheetBehavior(int visibility) {
        mIconLayout.setVisibility(visibility);
        view.setVisibility(visibility);
        mRecyclerViewLayout.setVisibility(visibility);
    }

    @Override
    public BaseActivity<MapAllView> getBaseActivity() {
        return this;
    }
}
