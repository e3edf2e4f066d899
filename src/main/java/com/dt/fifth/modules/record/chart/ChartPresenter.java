/*
 * Fetches a user's ride records through mApi and turns them into chart and statistic content for a
 * ChartView. One path requests hourly records, pads them to 24 bar entries and sets up a BarChart
 * with the first hour that has data highlighted and scrolled into view. Two other paths request a
 * single ride detail, pass an ordered list of CarBleBean rows to the view and refill char1list and
 * char2list with time and distance per category. Those lists feed setData, setCenterText and
 * setSumTimeText for a PieChart, so a detail result must arrive before those run, and the isKm
 * flag from setKm decides the units of later formatting.
 */
package com.dt.fifth.modules.record.chart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.modules.car.CarBleBean;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.network.AppRemoteSubscriber;
import com.dt.fifth.network.parameter.bean.BikeTrackNotDetailBean;
import com.dt.fifth.network.parameter.bean.RideAidedDetailBean;
import com.dt.fifth.network.parameter.bean.RideExerciseDetailBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.MPPointF;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChartPresenter extends BasePresenter<ChartView> {

    @Inject
    public ChartPresenter() {
    }

    /**
     * Rows for pie type 1, rebuilt by both detail-success methods: three items after an aided
     * result, four after an exercise result.
     */
    private List<charItem> char1list = new ArrayList<>();
    /**
     * Rows for pie type 2 (any type other than 1), filled only by the exercise result with five
     * items; an aided result leaves it as it was.
     */
    private List<charItem> char2list = new ArrayList<>();

    /**
     * Read each time a value or label is formatted, so changing it affects labels the next time
     * they are formatted; false until setKm is called.
     */
    private boolean isKm;

    public void setKm(boolean km) {
        isKm = km;
    }

    public void bike_track_not_detail(BarChart mBarChart, String createTime) {
        UserData data = Global.getUserData();
        // Without a user record nothing is requested and the chart is left untouched.
        if (data == null) {
            return;
        }
        // The stream goes through observeOn io, then the activity's bindToLifecycle transformer,
        // then observeOn main thread, so onNext and the error callback run on the Android main
        // thread where the chart calls are made.
        mApi.getReq().bike_track_not_detail(data.id, createTime)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackNotDetailBean>>() {
                    @Override
                    public void onNext(List<BikeTrackNotDetailBean> trackBeans) {
                        ArrayList<BarEntry> charData = new ArrayList<>();

                        // Ends as the first hour (0-23) that has a record, because the outer loop
                        // counts upward and the value is set only while it is still -1.
                        int index = -1;
                        for (int i = 0; i < 24; i++) {
                            BikeTrackNotDetailBean item = null;
                            // Linear search for each hour; only the first record with a matching
                            // hour is used, so later records for the same hour are ignored.
                            for (int j = 0; j < trackBeans.size(); j++) {
                                if (trackBeans.get(j).getTimePeriodInt() != i){
                                    continue;
                                }
                                item = trackBeans.get(j);
                                if (index == -1){
                                    index = i;
                                }
                                break;
                            }
                            // Hours with no record get an empty bean, so every hour 0-23 has a bar
                            // and each x value equals its list index, which the x-axis formatter
                            // relies on.
                            if (item == null){
                                item = new BikeTrackNotDetailBean();
                            }
                            // Writes the hour into the bean, including a server record, so the
                            // axis label read back through getTimePeriod matches the slot.
                            item.timePeriod = String.valueOf(i);
                            float value = item.getMileage(isKm);
                            // The bean travels as entry data; the x-axis formatter reads it back
                            // with an instanceof check.
                            charData.add(new BarEntry(i, value, item));
                        }

                        // Both branches leave index and showItem equal: either the first hour with
                        // data, or 0 when no record matches any hour. Example: records for hours 7
                        // and 18 give 7, so bar 7 is highlighted and the selected label color is
                        // applied at position 7.
                        int showItem = 0;
                        if (index == -1) {
                            index = 0;
                        }else {
                            showItem = index;
                        }
                        // Axis setup runs before any data is set; setBarData then sets the data,
                        // highlights a bar and scrolls.
                        initBarChart(charData, mBarChart, index);
                        setBarData(charData, mBarChart, showItem);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                        // The error reaches the view only when get() returns one.
                        if (get() != null) {
                            get().fail();
                        }
                    }
                });
    }

    /**
     * Requests one exercise ride record by id for the current user and renders it with animation
     * through bike_ride_detail_exercise_success.
     */
    public void bike_ride_detail_exercise(String id) {
        UserData data = Global.getUserData();
        if (data == null) {
            return;
        }
        mApi.getReq().bike_ride_detail_exercise(data.id, id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<RideExerciseDetailBean>() {
                    @Override
                    public void onNext(RideExerciseDetailBean data) {
                        bike_ride_detail_exercise_success(data,true);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                        if (get() != null) {
                            get().fail();
                        }
                    }
                });
    }

    /**
     * Requests one aided ride record by id for the current user and renders it with animation
     * through bike_ride_detail_aided_success.
     */
    public void bike_ride_detail_aided(String id) {
        UserData data = Global.getUserData();
        if (data == null) {
            return;
        }
        mApi.getReq().bike_ride_detail_aided(data.id, id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<RideAidedDetailBean>() {
                    @Override
                    public void onNext(RideAidedDetailBean data) {
                        bike_ride_detail_aided_success(data,true);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                        if (get() != null) {
                            get().fail();
                        }
                    }
                });
    }

    /**
     * Builds seven statistic rows for an aided ride, refills char1list with three entries and
     * hands the rows and the formatted total distance to the view. isAnim is passed through
     * unchanged; the network path passes true. char2list is not touched, so a later setData with
     * type 2 shows whatever it held before.
     */
    public void bike_ride_detail_aided_success(RideAidedDetailBean bean,boolean isAnim) {
        List<CarBleBean> bleData = new ArrayList<>();
        // Max speed is converted by the bean's getSpeed using isKm, while the unit label beside it
        // is picked here from the same flag.
        CarBleBean mCarBleBean1 = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, bean.getSpeed(bean.maxSpeed, isKm)),
                isKm ? get().getBaseActivity().getString(R.string.ble_unit_type_o4) : get().getBaseActivity().getString(R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o4));
        // Average is converted here instead: it is kept as is when isKm, and otherwise run through
        // DataUtils.getMph.
        CarBleBean mCarBleBean2 = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, isKm ? bean.getAverage() : DataUtils.getMph(bean.getAverage())),
                isKm ? get().getBaseActivity().getString(R.string.ble_unit_type_o4) : get().getBaseActivity().getString(R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o5));

        // Multiplying by 1f turns the value into floating point before it is passed as the format
        // argument.
        CarBleBean mCarBleBean9 = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, bean.carbonEmission * 1f)
                , get().getBaseActivity().getString(R.string.ble_unit_type_o5), get().getBaseActivity().getString(R.string.ble_num_type_11));
        CarBleBean mCarBleBean5 = new CarBleBean(DataUtils.stringForTime(bean.getRidingTimeDouble()), "",
                get().getBaseActivity().getString(R.string.ble_num_type_10));

        CarBleBean mCarBleBean6 = new CarBleBean(bean.getCalorie(), get().getBaseActivity().getString(R.string.ble_unit_type_o3),
                get().getBaseActivity().getString(R.string.ble_num_type_12));
        CarBleBean mCarBleBean10 = new CarBleBean(bean.treadFrequencyMax + "",
                get().getBaseActivity().getString(R.string.ble_unit_type_19), get().getBaseActivity().getString(R.string.ble_num_type_16));
        CarBleBean mCarBleBean11 = new CarBleBean(bean.treadFrequencyAvg + "",
                get().getBaseActivity().getString(R.string.ble_unit_type_19), get().getBaseActivity().getString(R.string.ble_num_type_17));
        // The order of adds is the order the view receives, which differs from the variable
        // numbering.
        bleData.add(mCarBleBean1);
        bleData.add(mCarBleBean2);
        bleData.add(mCarBleBean9);
        bleData.add(mCarBleBean6);
        bleData.add(mCarBleBean5);
        bleData.add(mCarBleBean10);
        bleData.add(mCarBleBean11);

        char1list.clear();
        // Each charItem gets its first argument as mileage and its second as time; setData uses
        // the time as slice size and the mileage in the label.
        char1list.add(new charItem(bean.g1M, bean.g1T, get().getBaseActivity().getString(R.string.gears1mileage)));
        char1list.add(new charItem(bean.g2M, bean.g2T, get().getBaseActivity().getString(R.string.gears2mileage)));
        char1list.add(new charItem(bean.g3M, bean.g3T, get().getBaseActivity().getString(R.string.gears3mileage)));
        get().bike_ride_detail_aided_success(bleData,get().getBaseActivity().getString(R.string.ble_unit_type_11, bean.getMileage(isKm)),isAnim);
    }

    /**
     * The exercise counterpart builds eight statistic rows, four entries in char1list and five in
     * char2list, then calls the view's bike_track_not_detail_success with the formatted total
     * distance.
     */
    public void bike_ride_detail_exercise_success(RideExerciseDetailBean bean ,boolean isAnim){
        // Logs the whole bean at error level on every result.
        Log.e("TAG", "bike_ride_detail_exercise_success: "+bean );
        List<CarBleBean> bleData = new ArrayList<>();
        CarBleBean mCarBleBean1 = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, bean.getSpeed(bean.maxSpeed, isKm)),
                isKm ? get().getBaseActivity().getString(R.string.ble_unit_type_o4) : get().getBaseActivity().getString(R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o4));
        CarBleBean mCarBleBean2 = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, isKm ? bean.getAverage() : DataUtils.getMph(bean.getAverage())),
                isKm ? get().getBaseActivity().getString(R.string.ble_unit_type_o4) : get().getBaseActivity().getString(R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o5));
        CarBleBean mCarBleBean9 = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, bean.recyclePower * 1f)
                , get().getBaseActivity().getString(R.string.ble_unit_type_o7), get().getBaseActivity().getString(R.string.ble_num_type_15));
        // carbonEmission is scaled by 0.1 on this path, while the aided path uses it at 1x.
        // Example: a stored 125 is formatted from 12.5.
        CarBleBean mCarBleBean10 = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, bean.carbonEmission *0.1f)
                , get().getBaseActivity().getString(R.string.ble_unit_type_o5), get().getBaseActivity().getString(R.string.ble_num_type_11));
        CarBleBean mCarBleBean5 = new CarBleBean(DataUtils.stringForTime(bean.getRidingTimeDouble()), "",
                get().getBaseActivity().getString(R.string.ble_num_type_10));
        CarBleBean mCarBleBean6 = new CarBleBean(bean.getCalorie(), get().getBaseActivity().getString(R.string.ble_unit_type_o3),
                get().getBaseActivity().getString(R.string.ble_num_type_12));
        CarBleBean mCarBleBean7 = new CarBleBean(bean.treadFrequencyMax + "",
                get().getBaseActivity().getString(R.string.ble_unit_type_19), get().getBaseActivity().getString(R.string.ble_num_type_16));
        CarBleBean mCarBleBean8 = new CarBleBean(bean.treadFrequencyAvg + "",
                get().getBaseActivity().getString(R.string.ble_unit_type_19), get().getBaseActivity().getString(R.string.ble_num_type_17));
        // Rows go in this order: max speed, average, carbon, riding time, calorie, the two tread
        // values, and recyclePower last.
        bleData.add(mCarBleBean1);
        bleData.add(mCarBleBean2);
        bleData.add(mCarBleBean10);
        bleData.add(mCarBleBean5);
        bleData.add(mCarBleBean6);
        bleData.add(mCarBleBean7);
        bleData.add(mCarBleBean8);
        bleData.add(mCarBleBean9);

        char1list.clear();
        char1list.add(new charItem(bean.g0M, bean.g0T, get().getBaseActivity().getString(R.string.gears0mileage)));
        char1list.add(new charItem(bean.g1M, bean.g1T, get().getBaseActivity().getString(R.string.gears1mileage)));
        char1list.add(new charItem(bean.g2M, bean.g2T, get().getBaseActivity().getString(R.string.gears2mileage)));
        char1list.add(new charItem(bean.g3M, bean.g3T, get().getBaseActivity().getString(R.string.gears3mileage)));
        // char2list is refilled only on this path; its five entries become type 2 in setData.
        char2list.clear();
        char2list.add(new charItem(bean.intervalM, bean.intervalT, get().getBaseActivity().getString(R.string.interval)));
        char2list.add(new charItem(bean.ldistanceIntervalM, bean.ldistanceIntervalT, get().getBaseActivity().getString(R.string.ldistance_interval)));
        char2list.add(new charItem(bean.steadyM, bean.steadyT, get().getBaseActivity().getString(R.string.steady)));
        char2list.add(new charItem(bean.wirelessM, bean.wirelessT, get().getBaseActivity().getString(R.string.wireless)));
        char2list.add(new charItem(bean.closedLoopM, bean.closedLoopT, get().getBaseActivity().getString(R.string.closed_loop)));
        get().bike_track_not_detail_success(bleData,get().getBaseActivity().getString(R.string.ble_unit_type_11, bean.getMileage(isKm)),isAnim);
    }

    /**
     * Applies a single gradient-filled data set, then highlights the bar at selectTime and scrolls
     * so that bar sits at the left edge of a window about 4.5 x units wide.
     */
    public void setBarData(ArrayList<BarEntry> barEntryList, BarChart mBarChart, int selectTime) {
        BarDataSet set1 = new BarDataSet(barEntryList, "");
        List<Fill> lf = new ArrayList<>();
        Fill fill1 = new Fill(Color.parseColor("#619dee"), Color.parseColor("#2b62ab"));
        fill1.setHighGradientColors(Color.parseColor("#58e7fb"), Color.parseColor("#66a7f6"));
        lf.add(fill1);
        set1.setFills(lf);
        set1.setDrawValues(true);
        set1.setValueTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_20FFFFFF));
        // Bar value labels reuse the ble_unit_type_11 format with the raw float and no unit.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return get().getBaseActivity().getString(R.string.ble_unit_type_11, value);
            }
        });
        set1.setValueTextSize(12f);

        BarData data = new BarData(set1);
        // Bar width is in x units; with one bar per whole hour, 0.4 leaves a gap of 0.6 between
        // neighbouring bars.
        data.setBarWidth(0.4f);
        mBarChart.setData(data);
        // Viewport calls come after setData because they work from the data's x range; equal
        // minimum and maximum fix the window at 4.5 units, and initBarChart disables scaling.
        mBarChart.setVisibleXRange(4.5f, 4.5f);
        // Highlights the entry at x = selectTime in data set 0, the only set.
        mBarChart.highlightValue(selectTime, 0);
        // The half-unit offset keeps the whole bar at selectTime visible at the left. Example:
        // selectTime 7 puts the left edge at 6.5 and the window ends at 11.
        mBarChart.moveViewToX(selectTime - 0.5f);
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                boolean isExe = e.getData() instanceof BikeTrackNotDetailBean;
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Configures the description, legend and axes of the bar chart; the x-axis formatter keeps the
     * entry list, so later changes to that list change the labels.
     */
    public void initBarChart(List<BarEntry> barEntryList, BarChart mBarChart, int selectItem) {
        Description description = new Description();
        description.setText("");
        mBarChart.setDescription(description);
        mBarChart.setScaleEnabled(false);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setExtraBottomOffset(5);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_993A3A3A));
        xAxis.setSelTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_222222));
        // selectItem is the same hour that setBarData highlights, so the selected label color and
        // the highlighted bar fall on the same position.
        xAxis.setSelPosition(selectItem);
        xAxis.setAxisLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        xAxis.setGridColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        xAxis.setAxisLineWidth(0f);
        // Granularity 1 keeps axis labels on whole numbers, so each label maps to exactly one
        // entry index.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Positions outside the list get an empty label instead of an index error.
                // Example: value 5.0 gives index 5, whose bean was given hour 5 in onNext.
                if (index < 0 || index >= barEntryList.size()) {
                    return "";
                }

                if (barEntryList.get(index).getData() instanceof BikeTrackNotDetailBean) {
                    return ((BikeTrackNotDetailBean) barEntryList.get(index).getData()).getTimePeriod();
                } else {
                    return "";
                }
            }
        });

        mBarChart.getAxisRight().setEnabled(false);
        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_222222));
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setTextSize(12f);
        yAxis.setAxisLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        yAxis.setZeroLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        yAxis.setGridColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_333849));
        // The scale starts at zero, and spaceTop adds 35 percent of the range above the tallest
        // bar.
        yAxis.setAxisMinimum(0f);
        yAxis.setSpaceTop(35);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The unit suffix is chosen from isKm each time a label is formatted.
                return get().getBaseActivity().getString(R.string.ble_unit_type_11, value) + get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12);
            }
        });
    }

    //-----------------------------  饼状图表表示骑行时间成

    public void initPieChart(PieChart mPieChart) {
        // Percent mode makes each slice value a share of the total; setData later draws the value
        // text in a transparent color, so the percents never appear.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // The 68 percent hole leaves the middle free for the text set by setSumTimeText and
        // setCenterText, and the transparent ring is sized 0.
        mPieChart.setHoleRadius(68f);
        mPieChart.setTransparentCircleRadius(0);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        // Slice labels are hidden, so entry titles appear only in the legend on the right.
        mPieChart.setDrawEntryLabels(false);
        // The animation is started here, before any data exists; setData itself does not animate.
        mPieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(8f);
        l.setTextSize(15f);
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(12f);
    }

    /**
     * One pie slice: a mileage value, a time value used as the slice size, and a title from string
     * resources.
     */
    class charItem {
        long mileage;
        int time;
        String title;


        public charItem(long mileage, int time, String title) {
            this.mileage = mileage;
            this.time = time;
            this.title = title;
        }

        /**
         * Formats the time with DataUtils.stringForTime for the center text.
         */
        public String getRidingTime() {
            return DataUtils.stringForTime(time);
        }
    }

    /**
     * Totals written by setData for each type and read by setSumTimeText; each stays 0 until
     * setData has run for its type.
     */
    private int char1SumTime;
    private int char2SumTime;

    /**
     * Builds one slice per item of the chosen list, sums the real times and stores the sum for the
     * center text. Type 1 picks char1list, and any other value picks char2list. It must run after
     * a detail-success method has filled the list, or the chart gets no slices.
     */
    public void setData(PieChart mPieChart, int type) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        int sumTime = 0;
        List<charItem> chartList = type == 1 ? char1list : char2list;
        for (int i = 0; i < chartList.size(); i++) {
            //时长为 0 时用 0.01 占位
            if (chartList.get(i).time == 0) {
                // The placeholder changes only the slice size; sumTime still adds the real 0. In
                // both branches the label scales mileage by 0.1 and ends in km regardless of isKm.
                // Example: a mileage of 125 is formatted from 12.5.
                entries.add(new PieEntry(0.01f, chartList.get(i).title + get().getBaseActivity().getString(R.string.ble_unit_type_11, chartList.get(i).mileage * 0.1f) + "km", get().getBaseActivity().getResources().getDrawable(R.drawable.star)));
            } else {
                entries.add(new PieEntry(chartList.get(i).time, chartList.get(i).title + get().getBaseActivity().getString(R.string.ble_unit_type_11, chartList.get(i).mileage * 0.1f) + "km", get().getBaseActivity().getResources().getDrawable(R.drawable.star)));
            }
            sumTime += chartList.get(i).time;
        }

        if (type == 1) {
            char1SumTime = sumTime;
        } else {
            char2SumTime = sumTime;
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        // Each entry carries an icon, but none are drawn.
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();

        // The data set reuses this list of colors in order when there are more slices than colors.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        // Values are formatted as percents but drawn in a transparent color, so none show on the
        // slices.
        data.setValueTextColor(Color.TRANSPARENT);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
        // The center text is reset to the total on every setData call, replacing any slice text
        // from setCenterText.
        setSumTimeText(mPieChart, type);
    }


    /**
     * Span offsets are fixed character counts tied to this exact literal: the first 14 characters
     * are enlarged, the middle range is gray and smaller, and the last 14 are italic in holo blue.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Jordan Example");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    /**
     * Shows one item's formatted time above the duration label. pos must be a valid index into the
     * list chosen by type (1 for char1list, otherwise char2list), or get throws; a null chart is
     * ignored.
     */
    public void setCenterText(PieChart mPieChart, int pos, int type) {
        if (mPieChart != null) {
            SpannableString s = type == 1 ? new SpannableString(char1list.get(pos).getRidingTime() + "\n" + get().getBaseActivity().getString(R.string.duration)) : new SpannableString(char2list.get(pos).getRidingTime() + "\n" + get().getBaseActivity().getString(R.string.duration));
            // The split assumes the label after the newline is three characters long: the last
            // three get 1.3x size in gray, and everything before them gets 1.7x bold. Example: a
            // total length of 12 styles characters 0-8 large and 9-11 gray, while a longer label
            // would put part of itself in the bold style.
            s.setSpan(new RelativeSizeSpan(1.7f), 0, s.length() - 3, 0);
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length() - 3, 0);
            s.setSpan(new RelativeSizeSpan(1.3f), s.length() - 3, s.length(), 0);
            s.setSpan(new ForegroundColorSpan(Color.GRAY), s.length() - 3, s.length(), 0);

            mPieChart.setCenterText(s);
        }
    }

    /**
     * Uses the same layout as setCenterText with the stored total for the type, so it reflects the
     * last setData call for that type.
     */
    public void setSumTimeText(PieChart mPieChart, int type) {
        if (mPieChart != null) {
            SpannableString s = type == 1 ? new SpannableString(DataUtils.stringForTime(char1SumTime) + "\n" + get().getBaseActivity().getString(R.string.total_duration)) :
                    new SpannableString(DataUtils.stringForTime(char2SumTime) + "\n" + get().getBaseActivity().getString(R.string.total_duration));
            s.setSpan(new RelativeSizeSpan(1.7f), 0, s.length() - 3, 0);
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length() - 3, 0);
            s.setSpan(new RelativeSizeSpan(1.3f), s.length() - 3, s.length(), 0);
            s.setSpan(new ForegroundColorSpan(Color.GRAY), s.length() - 3, s.length(), 0);
            mPieChart.setCenterText(s);
        }
    }
}
