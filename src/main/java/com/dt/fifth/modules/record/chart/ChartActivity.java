/*
 * Shows the ride details for one date, with type 1 meaning exercise gear and any other value
 * meaning aided gear. initView reads the date and type extras, sets up the grid and the pie
 * charts, and fills them from default-constructed detail beans with a false flag. processLogic
 * shows the loading layout, wires slice selection on both charts to the presenter, and requests
 * the details. The two success callbacks fill the mileage, unit label, grid and both charts, and
 * reveal the content only when isLoad is true. fail shows the error layout, and onNetReload
 * repeats the request.
 */
package com.dt.fifth.modules.record.chart;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.callback.ErrorCallback;
import com.dt.fifth.base.common.callback.LoadingCallback;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.CalendarUtil;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.parameter.bean.RideAidedDetailBean;
import com.dt.fifth.network.parameter.bean.RideExerciseDetailBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

import javax.inject.Inject;

public class ChartActivity extends BaseActivity<ChartView> implements ChartView {
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mileage)
    TextView mMileage;
    @BindView(R.id.unit)
    TextView mUnit;
    @BindView(R.id.char1_title)
    TextView mChar1Title;
    @BindView(R.id.chart1)
    PieChart chart1;
    @BindView(R.id.chart2)
    PieChart chart2;
    @BindView(R.id.chart2_layou)
    LinearLayout chart2_layou;

     @Inject
    ChartPresenter mPresenter;

    private ChartAdapter chartAdapter;
    /**
     * Numeric string from the intent, parsed as a long for the title and passed unchanged to the
     * detail requests.
     */
    private String date;
    /**
     * Read once in initView, so a unit change made while this screen is open is not picked up.
     */
    private boolean isKm;
    /**
     * 1 selects exercise gear, and any other value selects aided gear.
     */
    private int type;

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected BasePresenter<ChartView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_chart;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        isKm = Global.isKm();
        chartAdapter = new ChartAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chartAdapter);
        mPresenter.setKm(isKm);
        date = getIntent().getStringExtra("date");
        // type defaults to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        // Needs date to be set first. A missing or non-numeric extra makes Long.parseLong throw
        // here.
        setTitle(getCreateTime());
        setTitleBarDividerViewVisibility(View.VISIBLE);
        mPresenter.initPieChart(chart1);
                // Only exercise mode shows and initialises the second pie chart. Aided mode reuses
                // chart1 and retitles it.
                if(type==1){
            chart2_layou.setVisibility(View.VISIBLE);
            mPresenter.initPieChart(chart2);

            // 模拟运动档位假数据
            mPresenter.bike_ride_detail_exercise_success(new RideExerciseDetailBean(),false);
        }else{
            mChar1Title.setText("助力档位");

            // 模拟助力档位假数据
            mPresenter.bike_ride_detail_aided_success(new RideAidedDetailBean(),false);
        }
    }

    private String getCreateTime() {
        return CalendarUtil.formatDefaultYearMonthDay(Long.parseLong(date));
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected boolean isBarDarkFont() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The loading layout stays until a success callback with isLoad true calls showSuccess, or
        // until fail shows the error layout.
        showLayout(LoadingCallback.class);
        // 运动档位 chart选中事件
        chart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Callbacks without an entry are ignored.
                if (e == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", index: " + h.getX()
                                + ", DataSet index: " + h.getDataSetIndex());
                // Passes the highlighted slice index, taken from h.getX(), and chart id 1 for
                // exercise gear.
                mPresenter.setCenterText(chart1, (int) h.getX(), 1);
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection asks the presenter for chart 1's sum text instead of a
                // single slice.
                mPresenter.setSumTimeText(chart1, 1);
                Log.e("TAG", "onNothingSelected: ");

            }
        });
        // 助力档位 chart选中事件
        chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                if (e == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", index: " + h.getX()
                                + ", DataSet index: " + h.getDataSetIndex());
                // Same handling as chart1, but with chart id 2 for aided gear.
                mPresenter.setCenterText(chart2, (int) h.getX(), 2);
            }

            @Override
            public void onNothingSelected() {
                mPresenter.setSumTimeText(chart2, 2);
            }
        });
         // The request follows the same type branch as initView and uses the same date string.
         if(type==1){
            // 运动档位请求接口
            mPresenter.bike_ride_detail_exercise(date);
        }else{
            // 助力档位请求接口
            mPresenter.bike_ride_detail_aided(date);

        }

    }


    @Override
    public BaseActivity<ChartView> getBaseActivity() {
        return this;
    }

    @Override
    public void bike_track_not_detail_success(List<CarBleBean> list, String mileage, boolean isLoad) {
        mMileage.setText(mileage);
        // The unit label follows the isKm flag captured in initView.
        mUnit.setText(getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        chartAdapter.setList(list);
        // Both charts get setData on every result, including chart2 when type is not 1 and
        // initPieChart was not called on it.
        mPresenter.setData(chart1, 1);
        mPresenter.setData(chart2, 2);
        // A false flag leaves the current layout as it is.
        if (isLoad) {
            showSuccess();
        }
    }

    @Override
    public void bike_ride_detail_aided_success(List<CarBleBean> list, String mileage, boolean isLoad) {
        // Handles aided-gear results exactly as bike_track_not_detail_success handles the others.
        mMileage.setText(mileage);
        mUnit.setText(getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        chartAdapter.setList(list);
        mPresenter.setData(chart1, 1);
        mPresenter.setData(chart2, 2);
        if (isLoad) {
            showSuccess();
        }
    }

    /**
     * Reload repeats the request for the current type.
     */
    @Override
    protected void onNetReload(View v) {
        // Shows loading again first, so the next success or fail replaces it just as on the first
        // load.
        showLayout(LoadingCallback.class);
        if (type == 1) {
            mPresenter.bike_ride_detail_exercise(date);
        } else {
            mPresenter.bike_ride_detail_aided(date);
        }
    }

    @Override
    public void fail() {
        // Switches to the error layout for any failed detail request.
        showLayout(ErrorCallback.class);
    }

}
