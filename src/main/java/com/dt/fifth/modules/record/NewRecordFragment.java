/*
 * Shows the rider's cycling records: a header of totals (calories, mileage, riding time, carbon
 * emission, recycled power) and a per-month list that switches between two record kinds.
 * processLogic asks the presenter for totals through bike_record(), and the presenter answers with
 * bike_record or bike_record_fail, both feeding initTopView. List data goes through request(),
 * which picks the exercise or aided call from the checked trail button; the presenter reads the
 * selection back through getYear, getMonth and isNoTrack, then answers with the ride_list_*
 * callbacks. The isRequest flag, cleared when the fragment becomes invisible, makes the next bus
 * event or visibility change skip one full reload.
 */
package com.dt.fifth.modules.record;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.CalendarUtil;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.base.common.widget.TitleBar;
import com.dt.fifth.ble.BleApiClient;
import com.dt.fifth.modules.dialog.ChooseDialog;
import com.dt.fifth.modules.dialog.DelShareDialog;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.record.chart.ChartActivity;
import com.dt.fifth.modules.record.list.NoRecordAdapter;
import com.dt.fifth.modules.record.list.RecordListActivity;
import com.dt.fifth.modules.record.ranking.RankingActivity;
import com.dt.fifth.network.parameter.bean.BikeRecordBean;
import com.dt.fifth.network.parameter.bean.BikeTrackNotBean;
import com.dt.fifth.send.BikeTrackEvent;
import com.dt.fifth.send.LoginEvent;
import com.dt.fifth.send.MsgHotEvent;
import com.dt.fifth.send.RideAidedUpdateEvent;
import com.dt.fifth.send.RideExerciseUpdateEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 骑行运动记录
 */
public class NewRecordFragment extends BaseFragment<NewRecordView> implements NewRecordView
        , ChooseDialog.OnChooseDialogListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sumCalorie)
    TextView mSumCalorie;
    @BindView(R.id.sumCarbonEmission)
    TextView mSumCarbonEmission;
    @BindView(R.id.sumEconomyTree)
    TextView mSumEconomyTree;
    @BindView(R.id.sumMileage)
    TextView mSumMileage;
    @BindView(R.id.sumMileageUnit)
    TextView mSumMileageUnit;
    @BindView(R.id.sumRidingTime)
    TextView mSumRidingTime;
    @BindView(R.id.no_trail_time)
    TextView mNoTrailTime;
    @BindView(R.id.no_trail_dis)
    TextView mNoTrailDis;
    @BindView(R.id.no_trail_unit)
    TextView mNoTrailNuit;
    @BindView(R.id.have_trail_time)
    TextView mHaveTrailTime;
    @BindView(R.id.have_trail_dis)
    TextView mHaveTrailDis;
    @BindView(R.id.have_trail_unit)
    TextView mHaveTrailNuit;


    @BindView(R.id.month_group)
    RadioGroup mMonthGroup;
    @BindView(R.id.month_tv)
    TextView mMonthTv;
    @BindView(R.id.month_choose_tv)
    TextView mMonthChooseTv;
    @BindView(R.id.trail_group)
    RadioGroup mTrailGroup;
    @BindView(R.id.have_trail_rad)
    RadioButton mHaveTrail;
    @BindView(R.id.no_trail_rad)
    RadioButton mNoTrail;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_km)
    TextView mAllKm;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScroll;
    /**
     * Zero-based month in Calendar terms, equal to the id of the checked month button; getMonth
     * adds one before the presenter sees it.
     */
    private int month;
    /**
     * Year whose records are listed; starts as the current year and is replaced by the year picked
     * in chooseDialog.
     */
    private int year;

    /**
     * Adapter for the list shown while no_trail_rad is checked; its rows open ChartActivity with
     * type 1 and can be deleted by long press.
     */
    private NoRecordAdapter recordNoAdapter;
    /**
     * Adapter for the other trail choice; onCheckedChanged swaps it into mRecyclerView in place of
     * recordNoAdapter.
     */
    private NoRecordAdapter recordAidedAdapter;
    private ChooseDialog chooseDialog;
    /**
     * Pixel offset the month strip scrolls to, summed in notifyRadioGroup from the widths of
     * buttons more than two before the current month.
     */
    private int scrollNum = 0;
    /**
     * Month button currently styled as selected, kept so the next selection can restore its normal
     * colour and weight.
     */
    private RadioButton monthRb;
    @BindView(R.id.odometer_unit)
    TextView odometer_unit;
    /**
     * Filled by NewRecordFragment_MembersInjector; createPresenter returns this field, so it is
     * null until injection has run.
     */
    @Inject
    NewRecordPresenter mPresenter;
    private int type;

    /**
     * While true, bus events and onVisibleToUser reload totals and list; onInvisibleToUser clears
     * it, and each handler that checks it sets it back to true, so exactly one trigger is skipped.
     */
    private boolean isRequest = true;

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_new_record;
    }

    @Override
    protected BasePresenter<NewRecordView> createPresenter() {
        return mPresenter;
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
    protected void initView(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(getView(), R.id.titleBar);
        setTitleView(mTitleBar);
        int i1 = getResources().getColor(R.color.theme_color_F1F3F5);
        mTitleBar.getTitleLayout().setBackgroundColor(i1);
        mTitleBar.showLeftCtv(false);
        mTitleBar.showRightCtv(false);

        // Both lists use the same adapter class; only which one is attached to mRecyclerView
        // decides what is shown.
        recordNoAdapter = new NoRecordAdapter();
        recordAidedAdapter = new NoRecordAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(recordNoAdapter);

        // Both record labels start with today's month and day.
        mNoTrailTime.setText(CalendarUtil.formatDefaultMonthDay(System.currentTimeMillis()));
        mHaveTrailTime.setText(CalendarUtil.formatDefaultMonthDay(System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        // Years offered run from 2021 through the current year inclusive; in 2024 the list is
        // "2021", "2022", "2023", "2024".
        List<String> arrayList = new ArrayList<>();
        for (int i = 2021; i <= year; i++) {
            arrayList.add(String.valueOf(i));
        }
        mMonthTv.setText(String.valueOf(year));
        chooseDialog = new ChooseDialog(getActivity(), arrayList);
        chooseDialog.setCurrentItem(year);
        chooseDialog.setOnChooseDateListener(this);
        // Runs after month is set, because the builder uses it to check and highlight the current
        // month's button.
        notifyRadioGroup(mMonthGroup);

    }

    @Override
    public void onClickRightCtv() {
        if (!Global.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        ActivityUtils.startActivity(RankingActivity.class);
    }

    @Override
    protected void setListener() {
        mMonthGroup.setOnCheckedChangeListener(this);
        mTrailGroup.setOnCheckedChangeListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        // Tapping the year label opens the year picker, which reports back through onChoose.
        setOnClick(mMonthTv, o -> {
            chooseDialog.show();
        });
        // The two headers open RecordListActivity with type 2 for have_trail and type 1 for
        // no_trail, the same numbers passed to ChartActivity by the matching adapters.
        setOnClick(R.id.have_trail, o -> {
            startRecordListActivity(2);
        });
        setOnClick(R.id.no_trail, o -> {
            startRecordListActivity(1);
        });
        setOnClick(mTitleBar.getRightCtv(), o -> {
            onClickRightCtv();
        });

        // Opens the chart for the tapped row's date with type 1.
        recordNoAdapter.setOnItemClickListener((adapter, view, position) -> {
            BikeTrackNotBean item = recordNoAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("date", item.date);
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(bundle, ChartActivity.class);
        });
        // Long press asks for delete confirmation of that date and returns true so the event is
        // consumed.
        recordNoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BikeTrackNotBean item = recordNoAdapter.getData().get(position);
            del(true, item.date);
            return true;
        });

        recordAidedAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e("TAG", "setListener: " + position + "  " + recordAidedAdapter.getData().size());
            BikeTrackNotBean item = recordAidedAdapter.getData().get(position);
            // Rows with empty riding time or riding time "0" open nothing; others open the chart
            // with type 2.
            if (TextUtils.isEmpty(item.ridingTime) || item.ridingTime.equals("0")) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("date", item.date);
            bundle.putInt("type", 2);
            ActivityUtils.startActivity(bundle, ChartActivity.class);
        });
        recordAidedAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BikeTrackNotBean item = recordAidedAdapter.getItem(position);
            return false;
        });
        // Reloads only when the message reports at least one unfinished track; with a count of
        // zero isRequest is left as it was.
        toObservableAndBindToLifecycle(MsgHotEvent.class, event -> {
            if (event.msgHotBean.getNotTrackDone() > 0) {
                if (isRequest) {
                    mPresenter.bike_record();
                    request();
                }
                isRequest = true;
            }
        });
        // Login only re-arms isRequest so that the next trigger reloads; it fetches nothing
        // itself.
        toObservableAndBindToLifecycle(LoginEvent.class, event -> {
            isRequest = true;
        });
        // This and the two update events below share one pattern: reload totals and the current
        // list unless a reload is being skipped, then re-arm.
        toObservableAndBindToLifecycle(BikeTrackEvent.class, event -> {
            if (isRequest) {
                mPresenter.bike_record();
                request();
            }
            isRequest = true;
        });
        toObservableAndBindToLifecycle(RideExerciseUpdateEvent.class, event -> {
            if (isRequest) {
                mPresenter.bike_record();
                request();
            }
            isRequest = true;
        });
        toObservableAndBindToLifecycle(RideAidedUpdateEvent.class, event -> {
            if (isRequest) {
                mPresenter.bike_record();
                request();
            }
            isRequest = true;
        });

        // The presenter itself is registered on the shared BLE client to receive write
        // notifications and state changes.
        BleApiClient.getInstance().addBleWriteNotifyListener(mPresenter);
        BleApiClient.getInstance().addBleStateChangeListener(mPresenter);
    }

    @Override
    protected void onInvisibleToUser() {
        // Makes the next bus event or onVisibleToUser skip its reload.
        isRequest = false;

    }

    @Override
    protected void onVisibleToUser() {
        Log.e("TAG", "onVisibleToUser: ");
        // Full reload when armed; otherwise totals are reloaded only if the header's unit no
        // longer matches the global setting, so a km/mile switch made elsewhere is shown. Example:
        // header shows km, setting is now miles, isKm() gives true and Global.isKm() false, so
        // only bike_record runs.
        if (isRequest) {
            mPresenter.bike_record();
            request();
        } else if (Global.isKm() != isKm()) {
            mPresenter.bike_record();
        }
        isRequest = true;
    }

    private void startRecordListActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, RecordListActivity.class);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only totals are fetched here; the list waits for request() from visibility, a bus event,
        // a month or trail change, or pull-to-refresh.
        mPresenter.bike_record();
    }

    @Override
    public void bike_record(BikeRecordBean data) {
        initTopView(data.sumCalorie, data.getSumMileage(), data.getSumRidingTime(), data.sumCarbonEmission, data.sumRecyclePower);
    }

    @Override
    public void bike_record_fail() {
        // On failure the header shows zeros in the current unit.
        initTopView("0", 0, 0, "0", "0");
    }

    @Override
    public boolean isKm() {
        // Reads the unit from the header label, so it reflects the unit last drawn by initTopView,
        // not the current setting.
        return mSumMileageUnit.getText().equals(getString(R.string.ble_unit_type_o2));
    }

    private void initTopView(String sumCalorie, double sumMileage, double sumRidingTime, String sumCarbonEmission, String sumRecyclePower) {

        boolean km = Global.isKm();
        // Mileage goes through DataUtils.getMileage with the current unit flag before being
        // formatted, and the unit label is chosen from the same flag.
        mSumMileage.setText(getString(R.string.ble_unit_type_11, DataUtils.getMileage((float) sumMileage, km)));
        mSumMileageUnit.setText(getString(km ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        Log.e("TAG", "initTopView: " + String.format(Locale.ENGLISH, "%.1f", sumRidingTime));
        // One decimal with English locale so the separator is always a dot: 12.36 hours shows as
        // "12.4".
        mSumRidingTime.setText(String.format(Locale.ENGLISH, "%.1f", sumRidingTime));
        mSumEconomyTree.setText(sumRecyclePower);
        mSumCarbonEmission.setText(sumCarbonEmission);
        mSumCalorie.setText(sumCalorie);
    }

    /**
     * Deletion happens only after the dialog's confirm action; the presenter then calls
     * del_success, which reloads the list.
     */
    private void del(boolean isExercise, String date) {
        DelShareDialog delShareDialog = new DelShareDialog(getActivity());
        delShareDialog.setConsumer(o -> {
            delShareDialog.dismiss();
            mPresenter.del(isExercise, date);
        });
        delShareDialog.show();
    }

    private void notifyRadioGroup(RadioGroup radioGroup) {
        int dp15 = SizeUtils.dp2px(15f);
        String[] record_date = getResources().getStringArray(R.array.record_date);
        // One button per entry of R.array.record_date, with id equal to its index, so a checked id
        // maps straight onto month.
        for (int i = 0; i < record_date.length; i++) {
            RadioButton rb = new RadioButton(getActivity());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);

            rb.setText(getString(R.string.radio_button_month, record_date[i]));
            rb.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color_222222));
            rb.setGravity(Gravity.CENTER);
            // Null button drawable hides the radio circle so only the text shows.
            rb.setButtonDrawable(null);
            rb.setId(i);
            rb.setPadding(dp15, dp15, dp15, SizeUtils.dp2px(7f));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The current month's button starts checked, red and bold, sets the header label and
            // becomes monthRb.
            if (month == i) {
                rb.setChecked(true);
                rb.setTextColor(getResources().getColor(R.color.main_color_FD523F));
                setTypeface(rb, Typeface.BOLD);
                mMonthChooseTv.setText(rb.getText() + getString(R.string.odometer));
                monthRb = rb;
            }
            // Buttons with index below month - 2 add their width; for month 5 indices 0 to 2 are
            // summed, leaving index 3 at the left edge, two before the current month.
            if (month - 2 > i) {
                scrollNum += SizeUtils.getMeasuredWidth(rb);
            }
            radioGroup.addView(rb, layoutParams);
        }
        // Posted so the scroll runs after the new buttons have been laid out.
        mHorizontalScroll.post(() -> {
            mHorizontalScroll.smoothScrollTo(scrollNum, 0);
        });
    }

    private void setTypeface(RadioButton monthRb, int typeface) {
        monthRb.setTypeface(Typeface.defaultFromStyle(typeface));
    }

    @Override
    public void onChoose(String year, int type) {
        // The dialog hands back the year as text from its list; type is ignored. Only the list is
        // reloaded, not the totals.
        this.year = Integer.parseInt(year);
        mMonthTv.setText(year);
        request();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.month_group) {
            // checkedId is also the zero-based month, since month buttons use their index as id.
            RadioButton rb = (RadioButton) group.findViewById(checkedId);
            setTypeface(rb, Typeface.BOLD);
            rb.setTextColor(getResources().getColor(R.color.main_color_FD523F));

            if (monthRb != null) {
                monthRb.setTextColor(getResources().getColor(R.color.main_color_222222));
                setTypeface(monthRb, Typeface.NORMAL);
            }
            this.month = checkedId;
            this.monthRb = rb;
            mMonthChooseTv.setText(rb.getText() + getString(R.string.odometer));
        } else if (group.getId() == R.id.trail_group) {
            if (checkedId == R.id.no_trail_rad) {
                setTypeface(mHaveTrail, Typeface.NORMAL);
                setTypeface(mNoTrail, Typeface.BOLD);
                // The empty or error view is removed before the adapter is attached, so a view
                // left from earlier data does not show over the new list.
                recordNoAdapter.removeEmptyView();
                mRecyclerView.setAdapter(recordNoAdapter);
            } else {
                setTypeface(mHaveTrail, Typeface.BOLD);
                setTypeface(mNoTrail, Typeface.NORMAL);
                recordAidedAdapter.removeEmptyView();
                mRecyclerView.setAdapter(recordAidedAdapter);
            }
        }
        // Any month or trail change reloads the list for the new selection.
        request();
    }

    @Override
    public void del_success() {
        request();
    }

    @Override
    public void ride_list_exercise_success(List<BikeTrackNotBean> data, double sumMileage) {
        // Stops the pull-to-refresh animation, fills the list in the current unit, shows the empty
        // layout when there are no rows and updates the month total.
        mRefresh.finishRefresh();
        Log.e("TAG", "bike_track_not_success: " + data.size());
        recordNoAdapter.setList(data, Global.isKm());
        if (data.size() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
            recordNoAdapter.setEmptyView(view);
        }
        setAllKmText(sumMileage);
    }

    @Override
    public void ride_list_exercise_fail() {
        mRefresh.finishRefresh();
        // The list is cleared, the error layout is shown in its place and the total reads zero.
        recordNoAdapter.setList(null, Global.isKm());
        if (recordNoAdapter.getData().size() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, null);
            recordNoAdapter.setEmptyView(view);
        }
        setAllKmText(0);
    }

    @Override
    public void ride_list_aided_fail() {

    }

    @Override
    public void ride_list_aided_success(List<BikeTrackNotBean> data, double sumMileage) {
        Log.e("TAG", "bike_track_success: " + data.size());
        mRefresh.finishRefresh();
        recordAidedAdapter.setList(data, Global.isKm());
        if (data.size() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
            recordAidedAdapter.setEmptyView(view);
        }
        setAllKmText(sumMileage);
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        // Converts the zero-based index to one-based for the presenter: January (0) gives 1.
        return month + 1;
    }

    @Override
    public boolean isNoTrack() {
        return mNoTrail.isChecked();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the current list only; totals stay as they are.
        request();
    }

    @Override
    public void request() {
        // The no_trail button selects the exercise list; any other state, including none checked,
        // selects the aided list.
        if (mTrailGroup.getCheckedRadioButtonId() == R.id.no_trail_rad) {
            mPresenter.bike_ride_list_exercise();
        } else {
            mPresenter.bike_ride_list_aided();
        }
    }

    private void setAllKmText(double sumMileage) {
        boolean km = Global.isKm();
        odometer_unit.setVisibility(View.VISIBLE);
        // Km values show one decimal in English locale (7.26 becomes "7.3"); otherwise the value
        // is formatted by the ble_unit_type_11 string and labelled with ble_unit_type_12.
        if (km) {
            String format = String.format(Locale.ENGLISH, "%.1f", sumMileage);
            mAllKm.setText(format);
            odometer_unit.setText(getString(R.string.ble_unit_type_o2));
        } else {
            String s = getString(R.string.ble_unit_type_11, sumMileage);
            mAllKm.setText(s);
            odometer_unit.setText(getString(R.string.ble_unit_type_12));
        }
    }

    @Nullable
    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Nullable
    @Override
    public BaseFragment<NewRecordView> getBaseFragment() {
        return this;
    }

}
