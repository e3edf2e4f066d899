/*
 * Shows a bottom-anchored sheet with three wheels for year, month and day, bounded by a start and
 * end date held in fields. initView fills the wheels from the preset date through setMonth and
 * setDay, and only then hooks the listeners. Turning the year rebuilds the month wheel and,
 * through setReDay, the day wheel. Turning the month rebuilds only the day wheel. currentYear is
 * the state the two listeners share. Confirm turns wheel indexes back into numbers, hands them to
 * the listener if one is set, and always dismisses.
 */
package com.dt.fifth.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dt.fifth.R;
import com.dt.fifth.base.common.adapter.NumericWheelAdapter;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;

import java.util.Arrays;
import java.util.List;

public class ChooseDateDialog extends BaseDialogFragment {

    private static final int DEFAULT_START_YEAR = 1920;
    private static final int DEFAULT_END_YEAR = 2020;
    private static final int DEFAULT_START_MONTH = 1;
    private static final int DEFAULT_END_MONTH = 12;
    private static final int DEFAULT_START_DAY = 1;
    private static final int DEFAULT_END_DAY = 31;

    /**
     * Inclusive bounds of the pickable range, starting at the defaults above. Nothing shown writes
     * them except setDay, which can lower endDay to the length of its month.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private int startMonth = DEFAULT_START_MONTH;
    private int endMonth = DEFAULT_END_MONTH;
    private int startDay = DEFAULT_START_DAY;
    private int endDay = DEFAULT_END_DAY;

    /**
     * Preset date, read once by initView. month is zero-based (0 is January, since setMonth and
     * setDay add 1), while day is one-based. year has to lie within startYear..endYear or the year
     * wheel index goes out of range.
     */
    private int year = 1990;
    private int month = 0;
    private int day = 1;

    private WheelView mYearView;
    private WheelView mMonthView;
    private WheelView mDayView;

    /**
     * Set from the preset year when the view is built, then changed only by the year wheel's
     * listener. The month listener reads it for the range and leap-year checks.
     */
    private int currentYear = 1990;

    /**
     * Optional; when null, confirm just dismisses.
     */
    public OnChooseDateListener onChooseDateListener;

    /**
     * Takes effect only if called before initView, which is where the preset is read. month is
     * zero-based here, unlike the one-based month reported to the listener.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnChooseDateListener(OnChooseDateListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }


    /**
     * Months with 31 days (list_big) and 30 days (list_little), stored as strings and looked up
     * with String.valueOf(month). Within 1..12, February is the only month in neither list, and it
     * gets 28 or 29 days by the leap-year rule.
     */
    private List<String> list_big;
    private List<String> list_little;

    public ChooseDateDialog(FragmentActivity activity) {
        super(activity);
        String[] big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] little = {"4", "6", "9", "11"};
        list_big = Arrays.asList(big);
        list_little = Arrays.asList(little);
    }

    @Override
    public void initView(BaseDialogFragment dialog, View mRootView) {

        mYearView = mRootView.findViewById(R.id.year);
        mMonthView = mRootView.findViewById(R.id.month);
        mDayView = mRootView.findViewById(R.id.day);
        setOnClick(R.id.cancel, view -> dismiss());
        // 选年
        mYearView.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // The wheel index is the offset from startYear; for example, 1990 with start 1920 is index
        // 70.
        mYearView.setCurrentItem(year - startYear);
        // Seeds the year the month listener reads until the year wheel is first turned.
        currentYear = year;
        mYearView.setLineSpacingMultiplier(2.8F);
        mYearView.setItemsVisibleCount(5);
        mYearView.setGravity(Gravity.CENTER);
        mYearView.setCyclic(false);


        // Both wheels are filled from the preset before any listener is attached.
        setMonth(year, month);
        setDay(year, month, day);

        // Maps the index back to a year and rebuilds the month wheel for where that year sits:
        // sole year, first, last or middle. It keeps the month index, clamped to the new item
        // count, and then rebuilds the days through setReDay. The index is kept rather than the
        // month value, so moving into or out of the start year shifts the shown month by
        // startMonth - 1.
        mYearView.setOnItemSelectedListener(index -> {//选中事件回调
            int year_num = index + startYear;
            currentYear = year_num;
            int month_num = mMonthView.getCurrentItem();
            if (startYear == endYear) {//开始年等于终止年
                mMonthView.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
                // Clamps the index to the new item count. For example, index 11 (December) with
                // months 1..6 gives six items, so the index drops to 5.
                if (month_num > mMonthView.getAdapter().getItemsCount() - 1) {
                    month_num = mMonthView.getAdapter().getItemsCount() - 1;
                    mMonthView.setCurrentItem(month_num);
                }
                // Converts the index to a calendar month. The day range starts at startDay only in
                // the first month and ends at endDay only in the last.
                int month_num2 = month_num + startMonth;
                if (startMonth == endMonth) {//开始月等于终止月
                    // 设置天的话应该跟started、ended同时做比较
                    setReDay(year_num, month_num2, startDay, endDay);
                } else if (month_num2 == startMonth) {
                    //设置天
                    setReDay(year_num, month_num2, startDay, 31);
                } else if (month_num2 == endMonth) {
                    //设置天
                    setReDay(year_num, month_num2, 1, endDay);
                } else {
                    //设置天
                    setReDay(year_num, month_num2, 1, 31);
                }
            } else if (year_num == startYear) {//选中第一个年
                mMonthView.setAdapter(new NumericWheelAdapter(startMonth, 12));
                if (month_num > mMonthView.getAdapter().getItemsCount() - 1) {
                    month_num = mMonthView.getAdapter().getItemsCount() - 1;
                    mMonthView.setCurrentItem(month_num);
                }

                month_num = month_num + startMonth;
                if (month_num == startMonth) {
                    //设置天
                    setReDay(year_num, month_num, startDay, 31);
                } else {
                    //设置天
                    setReDay(year_num, month_num, 1, 31);
                }
            } else if (year_num == endYear) {//选中的最后一个年
                // In the last year the months run from 1, so the calendar month is index + 1.
                mMonthView.setAdapter(new NumericWheelAdapter(1, endMonth));
                if (month_num > mMonthView.getAdapter().getItemsCount() - 1) {
                    month_num = mMonthView.getAdapter().getItemsCount() - 1;
                    mMonthView.setCurrentItem(month_num);
                }
                month_num = month_num + 1;
                if (month_num == endMonth) {
                    //设置天
                    setReDay(year_num, month_num, 1, endDay);
                } else {
                    //设置天
                    setReDay(year_num, month_num, 1, 31);
                }
            } else { //普通年
                // In a middle year the months are the full 1..12, so no clamp is needed and the
                // month is index + 1.
                mMonthView.setAdapter(new NumericWheelAdapter(1, 12));
                month_num = mMonthView.getCurrentItem() + 1;
                //设置天
                setReDay(year_num, month_num, 1, 31);
            }

        });
        // Rebuilds only the day wheel, using currentYear for the range edges and for February's
        // length. index + 1 is the month when the wheel starts at 1. In the sole and first year it
        // is shifted by startMonth - 1; for example, startMonth 3 and index 0 give March.
        mMonthView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {//选中事件回调
                int month_num = index + 1;
                if (startYear == endYear) {//开始年等于终止年
                    month_num = month_num + startMonth - 1;
                    if (startMonth == endMonth) {//开始月等于终止月
                        setReDay(currentYear, month_num, startDay, endDay);
                    } else if (startMonth == month_num) {
                        //重新设置天
                        setReDay(currentYear, month_num, startDay, 31);
                    } else if (endMonth == month_num) {
                        setReDay(currentYear, month_num, 1, endDay);
                    } else {
                        setReDay(currentYear, month_num, 1, 31);
                    }
                } else if (currentYear == startYear) {
                    month_num = month_num + startMonth - 1;
                    if (month_num == startMonth) {
                        //重新设置天
                        setReDay(currentYear, month_num, startDay, 31);
                    } else {
                        //重新设置天
                        setReDay(currentYear, month_num, 1, 31);
                    }
                } else if (currentYear == endYear) {
                    if (month_num == endMonth) {
                        setReDay(currentYear, mMonthView.getCurrentItem() + 1, 1, endDay);

                    } else {
                        setReDay(currentYear, mMonthView.getCurrentItem() + 1, 1, 31);
                    }
                } else {
                    setReDay(currentYear, month_num, 1, 31);
                }
            }
        });

        setOnClick(R.id.confirm, view -> returnOnChooseDateListener());

    }

    /**
     * Turns indexes back into values by adding startYear to the year and 1 to month and day, so
     * the reported month is one-based. The dialog is dismissed whether or not a listener is set.
     */
    private void returnOnChooseDateListener() {
        if (onChooseDateListener != null) {
            int year = mYearView.getCurrentItem() + startYear;
            int month = mMonthView.getCurrentItem() + 1;
            int day = mDayView.getCurrentItem() + 1;
            onChooseDateListener.onChooseDate(year, month, day);
        }
        dismiss();
    }

    @Override
    public void setWindowStyle(Window window) {
        // Anchors the sheet at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 重设置天
     *
     */
    private void setReDay(int year_num, int month_num, int startD, int endD) {
        int currentItem = mDayView.getCurrentItem();
        if (list_big.contains(String.valueOf(month_num))) {
            if (endD > 31) {
                endD = 31;
            }
            mDayView.setAdapter(new NumericWheelAdapter(startD, endD));
        } else if (list_little.contains(String.valueOf(month_num))) {
            if (endD > 30) {
                endD = 30;
            }
            mDayView.setAdapter(new NumericWheelAdapter(startD, endD));
        } else {
            if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                if (endD > 29) {
                    endD = 29;
                }
                mDayView.setAdapter(new NumericWheelAdapter(startD, endD));
            } else {
                if (endD > 28) {
                    endD = 28;
                }
                mDayView.setAdapter(new NumericWheelAdapter(startD, endD));
            }
        }

        if (currentItem > mDayView.getAdapter().getItemsCount() - 1) {
            currentItem = mDayView.getAdapter().getItemsCount() - 1;
            mDayView.setCurrentItem(currentItem);
        }
    }


    /**
     * 设置月
     *
     */
    private void setMonth(int year, int month) {
        // Picks the month range from where the year sits and converts the zero-based month to an
        // index. In the sole or first year the wheel starts at startMonth, so month 4 (May) with
        // startMonth 3 is index 2. Otherwise the wheel starts at 1 and the index equals month.
        if (startYear == endYear) {
            mMonthView.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
            mMonthView.setCurrentItem(month + 1 - startMonth);
        } else if (year == startYear) {
            mMonthView.setAdapter(new NumericWheelAdapter(startMonth, 12));
            mMonthView.setCurrentItem(month + 1 - startMonth);
        } else if (year == endYear) {
            mMonthView.setAdapter(new NumericWheelAdapter(1, endMonth));
            mMonthView.setCurrentItem(month);
        } else {
            mMonthView.setAdapter(new NumericWheelAdapter(1, 12));
            mMonthView.setCurrentItem(month);
        }
        // Same styling as the year wheel.
        mMonthView.setCyclic(false);
        mMonthView.setLineSpacingMultiplier(2.8F);
        mMonthView.setItemsVisibleCount(5);
        mMonthView.setGravity(Gravity.CENTER);
    }


    private void setDay(int year, int month, int day) {
        // 1 for a leap year by the Gregorian rule, otherwise 0.
        int leapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 1 : 0;
        // The range is a single month, so both ends bound the days and the index is day -
        // startDay; for example, startDay 10 and day 15 give index 5. The cap writes to the endDay
        // field itself, so later setReDay calls see the capped value.
        if (startYear == endYear && startMonth == endMonth) {
            if (list_big.contains(String.valueOf(month + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                mDayView.setAdapter(new NumericWheelAdapter(startDay, endDay));
            } else if (list_little.contains(String.valueOf(month + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                mDayView.setAdapter(new NumericWheelAdapter(startDay, endDay));
            } else {
                if (leapYear == 1) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    mDayView.setAdapter(new NumericWheelAdapter(startDay, endDay));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    mDayView.setAdapter(new NumericWheelAdapter(startDay, endDay));
                }
            }
            mDayView.setCurrentItem(day - startDay);
        } else if (year == startYear && month + 1 == startMonth) {
            if (list_big.contains(String.valueOf(month + 1))) {
                mDayView.setAdapter(new NumericWheelAdapter(startDay, 31));
            } else if (list_little.contains(String.valueOf(month + 1))) {
                mDayView.setAdapter(new NumericWheelAdapter(startDay, 30));
            } else {
                if (leapYear == 0) {
                    mDayView.setAdapter(new NumericWheelAdapter(startDay, 28));
                } else {
                    mDayView.setAdapter(new NumericWheelAdapter(startDay, 29));
                }
            }
            mDayView.setCurrentItem(day - startDay);
        } else if (year == endYear && month + 1 == endMonth) {
            if (list_big.contains(String.valueOf(month + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                mDayView.setAdapter(new NumericWheelAdapter(1, endDay));
            } else if (list_little.contains(String.valueOf(month + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                mDayView.setAdapter(new NumericWheelAdapter(1, endDay));
            } else {
                if (leapYear == 1) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    mDayView.setAdapter(new NumericWheelAdapter(1, endDay));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    mDayView.setAdapter(new NumericWheelAdapter(1, endDay));
                }
            }
            mDayView.setCurrentItem(day - 1);
        } else {
            if (list_big.contains(String.valueOf(month + 1))) {
                mDayView.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (list_little.contains(String.valueOf(month + 1))) {
                mDayView.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if (leapYear == 0) {
                    mDayView.setAdapter(new NumericWheelAdapter(startDay, 28));
                } else {
                    mDayView.setAdapter(new NumericWheelAdapter(startDay, 29));
                }
            }
            mDayView.setCurrentItem(day - 1);
        }

        mDayView.setCyclic(false);
        mDayView.setLineSpacingMultiplier(2.8F);
        mDayView.setItemsVisibleCount(5);
        mDayView.setGravity(Gravity.CENTER);
    }

    /**
     * Receives the confirmed date with a one-based month and day.
     */
    public interface OnChooseDateListener {
        void onChooseDate(int year, int month, int day);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_choose_date;
    }

    /**
     * No extra work on dismiss or cancel.
     */
    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public int bindTheme() {
        return R.style.photoDialogStyle;
    }
}
