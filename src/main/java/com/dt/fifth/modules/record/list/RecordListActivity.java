/*
 * Shows one month's ride records in a pull-to-refresh list with a total-mileage header. The
 * records shown are either records without a trail (type 1, the default) or records with one (any
 * other type). initView reads the type, starts year and month at today's date, and builds a year
 * picker plus a row of month radio buttons; processLogic then installs the adapter for that type
 * and makes the first request. Month checks, year picks, pulls, successful deletions, bus events
 * and network reloads all go through request(). The presenter reads getYear/getMonth back and
 * answers through one of the success or fail callbacks, which fill the adapter, pick the state
 * layout and set the mileage text.
 */
package com.dt.fifth.modules.record.list;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.EmptyCallback;
import com.dt.fifth.base.common.callback.ErrorCallback;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.modules.dialog.ChooseDialog;
import com.dt.fifth.modules.dialog.DelShareDialog;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.record.chart.ChartActivity;
import com.dt.fifth.modules.record.details.GaodeHaveTrailActivity;
import com.dt.fifth.modules.record.ranking.RankingActivity;
import com.dt.fifth.network.parameter.bean.BikeTrackBean;
import com.dt.fifth.network.parameter.bean.BikeTrackNotBean;
import com.dt.fifth.send.BikeTrackEvent;
import com.dt.fifth.send.MsgHotEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class RecordListActivity extends BaseActivity<RecordListView>
        implements RecordListView, ChooseDialog.OnChooseDialogListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener {

    @Inject
    RecordListPresenter mPresenter;

    @BindView(R.id.loadLayout)
    RelativeLayout mLoadLayout;
    @BindView(R.id.all_km)
    TextView mAllKm;
    @BindView(R.id.month_choose_tv)
    TextView mMonthChooseTv;
    @BindView(R.id.month_group)
    RadioGroup mMonthGroup;
    @BindView(R.id.year_tv)
    TextView mYearTv;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScroll;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;

    /**
     * 1 selects the no-trail list, adapter and API; any other value selects the trail list. It is
     * fixed once initView has read it.
     */
    private int type;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_record_list;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isAllViewLoadService() {
        return false;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected BasePresenter<RecordListView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing "type" extra falls back to 1, so the no-trail list is the default.
        type = getIntent().getIntExtra("type", 1);
        setTitle(getString(type == 1 ? R.string.no_trail : R.string.have_trail));
        mTitleBar.setRightDrawable(R.mipmap.btn_ranking_bai_n);
        onContentViewLoad(mLoadLayout);
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based (0 = January), and the same value serves as the radio
        // button id; getMonth adds 1 for the request.
        month = now.get(Calendar.MONTH);
        year = now.get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        // Lists every year from 2018 to the current year inclusive; in 2021 that gives the four
        // entries 2018, 2019, 2020 and 2021.
        for (int i = 2018; i <= year; i++) {
            years.add(String.valueOf(i));
        }
        mYearTv.setText(String.valueOf(year));
        chooseDialog = new ChooseDialog(this, years);
        chooseDialog.setCurrentItem(year);
        chooseDialog.setOnChooseDateListener(this);
        // Must run after month is set, because it checks the current month's button and computes
        // the scroll offset from month.
        notifyRadioGroup(mMonthGroup);
    }

    /**
     * Year picker opened from mYearTv; its choice comes back through onChoose.
     */
    private ChooseDialog chooseDialog;

    /**
     * Only the adapter for the current type is created and the other stays null, so bike_track_*
     * callbacks need recordHaveAdapter and bike_track_not_* callbacks need recordNoAdapter.
     */
    private HaveRecordAdapter recordHaveAdapter;
    private NoRecordAdapter recordNoAdapter;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // No-trail rows are keyed by date: a tap opens ChartActivity with the date, and a long
        // press offers deletion by that date.
        if (type == 1) {
            recordNoAdapter = new NoRecordAdapter();
            mRecyclerView.setAdapter(recordNoAdapter);
            recordNoAdapter.setOnItemClickListener((adapter, view, position) -> {
                BikeTrackNotBean notBean = recordNoAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("date", notBean.date);
                ActivityUtils.startActivity(bundle, ChartActivity.class);
            });
            recordNoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                del(true, recordNoAdapter.getData().get(position).date);
                return true;
            });
        } else {
            // Trail rows are keyed by id: a tap opens GaodeHaveTrailActivity with the id, and a
            // long press offers deletion by that id.
            recordHaveAdapter = new HaveRecordAdapter();
            mRecyclerView.setAdapter(recordHaveAdapter);
            recordHaveAdapter.setOnItemClickListener((adapter, view, position) -> {
                BikeTrackBean item = recordHaveAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.id);
                ActivityUtils.startActivity(bundle, GaodeHaveTrailActivity.class);
            });
            recordHaveAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                BikeTrackBean item = recordHaveAdapter.getItem(position);
                del(false, item.id);
                return true;
            });
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The loading layout stays until a success or fail callback replaces it.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    protected void setListener() {
        setOnClick(mYearTv, v -> chooseDialog.show());
        // Each BikeTrackEvent reloads the current month; both subscriptions end with the
        // activity's lifecycle.
        toObservableAndBindToLifecycle(BikeTrackEvent.class, hotEvent -> request());
        toObservableAndBindToLifecycle(MsgHotEvent.class, msgHotEvent -> {
            // A hot-message event reloads only when it reports a positive not-track-done count.
            if (msgHotEvent.msgHotBean.getNotTrackDone() > 0) {
                request();
            }
        });
        mRefresh.setOnRefreshListener(this);
        mMonthGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClickRightCtv() {
        // The ranking screen is reached only when logged in; otherwise the login screen opens
        // instead.
        if (!Global.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            ActivityUtils.startActivity(RankingActivity.class);
        }
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        // Turns the zero-based month into 1–12 for the presenter; for example, 0 becomes 1, which
        // the presenter pads to "01".
        return month + 1;
    }

    @Override
    public void del_success() {
        // Only plays the refresh header animation; request() does the actual reload, and
        // finishRefresh in the result callback stops the animation.
        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    @Override
    public void bike_track_not_success(List<BikeTrackNotBean> notList, double totalMileage) {
        // Stops the header animation whether it came from a pull or from autoRefreshAnimationOnly.
        mRefresh.finishRefresh();
        // The unit flag is passed so the adapter formats each row in the same unit as the total.
        recordNoAdapter.setList(notList, Global.isKm());
        // An empty month shows the empty layout rather than an empty list.
        if (notList.size() == 0) {
            showLayout(EmptyCallback.class);
        } else {
            showSuccess();
        }
        setAllKmText(totalMileage);
    }

    /**
     * The mileage arrives already converted and rounded by the presenter; this only formats it and
     * appends one of two unit strings, chosen by Global.isKm().
     */
    private void setAllKmText(double mileage) {
        if (Global.isKm()) {
            String finalDouble = getString(R.string.ble_unit_type_11, mileage) + "  " + getString(R.string.ble_unit_type_o2);
            mAllKm.setText(finalDouble);
        } else {
            String finalDouble = getString(R.string.ble_unit_type_11, mileage) + "  " + getString(R.string.ble_unit_type_12);
            mAllKm.setText(finalDouble);
        }
    }

    @Override
    public void bike_track_not_fail() {
        mRefresh.finishRefresh();
        // The error layout is shown only if the adapter holds no rows after setList(null); the
        // total is reset to 0 either way.
        recordNoAdapter.setList(null, Global.isKm());
        if (recordNoAdapter.getData().size() == 0) {
            showLayout(ErrorCallback.class);
        }
        setAllKmText(0);
    }

    @Override
    public void bike_track_success(List<BikeTrackBean> notList, double totalMileage) {
        mRefresh.finishRefresh();
        recordHaveAdapter.setList(notList, Global.isKm());
        if (notList.size() == 0) {
            showLayout(EmptyCallback.class);
        } else {
            showSuccess();
        }
        setAllKmText(totalMileage);
    }

    @Override
    public void bike_track_fail() {
        mRefresh.finishRefresh();
        // Same handling as bike_track_not_fail, but for the trail adapter.
        recordHaveAdapter.setList(null, Global.isKm());
        if (recordHaveAdapter.getData().size() == 0) {
            showLayout(ErrorCallback.class);
        }
        setAllKmText(0);
    }

    @Override
    public void request() {
        if (type == 1) {
            mPresenter.bike_track_not();
        } else {
            mPresenter.bike_track();
        }
    }

    @Override
    protected void onNetReload(View v) {
        request();
    }

    /**
     * isNo is true for no-trail records, whose id argument is the row's date. Confirming closes
     * the dialog and starts the deletion; the presenter calls del_success on success, and that
     * reloads the list.
     */
    private void del(boolean isNo, String id) {
        DelShareDialog delShareDialog = new DelShareDialog(this);
        delShareDialog.setConsumer(o -> {
            delShareDialog.dismiss();
            mPresenter.del(isNo, id);
        });
        delShareDialog.show();
    }

    /**
     * Zero-based month (0–11), the same as the checked radio button's id.
     */
    private int month;
    private int year;
    /**
     * Pixel offset, summed while building the month buttons, that the month row scrolls to.
     */
    private int scrollNum = 0;

    private void notifyRadioGroup(RadioGroup radioGroup) {
        // One button is made per record_date entry, and its index is both its id and its month
        // value, so the array must start at January.
        String[] stringArray = getResources().getStringArray(R.array.record_date);
        for (int i = 0; i < stringArray.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            radioButton.setText(getString(R.string.radio_button_month, stringArray[i]));
            radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.record_rb_click_color));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            radioButton.setButtonDrawable(null);
            // onCheckedChanged stores this id straight into month.
            radioButton.setId(i);
            radioButton.setPadding(SizeUtils.dp2px(26), SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(14));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            // The current month's button starts checked, and its label is copied into
            // mMonthChooseTv.
            if (month == i) {
                radioButton.setChecked(true);
                mMonthChooseTv.setText(radioButton.getText());
            }
            // Widths of buttons more than two before the current month are summed, leaving two
            // earlier months visible; for month 5 the buttons 0, 1 and 2 are counted, so the row
            // starts at button 3.
            if (month - 2 > i) {
                scrollNum += SizeUtils.getMeasuredWidth(radioButton);
            }
            radioGroup.addView(radioButton, params);
        }
        // The scroll is posted so that it runs after the buttons have been added to the group.
        mHorizontalScroll.post(() -> mHorizontalScroll.smoothScrollTo(scrollNum, 0));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the month group updates the label and month; any group reporting here still
        // triggers a reload.
        if (group.getId() == R.id.month_group) {
            RadioButton radioButton = group.findViewById(checkedId);
            mMonthChooseTv.setText(radioButton.getText());
            month = checkedId;
        }
        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    @Override
    public void onChoose(String str, int position) {
        // str is one of the year strings built in initView, so it parses as a whole year.
        year = Integer.parseInt(str);
        mYearTv.setText(str);
        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads the same type, year and month.
        request();
    }
}
