/*
 * Wheel adapter for the integers from minValue to maxValue inclusive, shown as strings. Index and
 * value differ by minValue. With a range of 1 to 12 there are 12 items, index 0 shows "1" and
 * index 11 shows "12".
 */
package com.dt.fifth.base.common.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.valueOf(minValue + index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive, hence the +1. If maxValue equals minValue - 1, the count is 0
        // and getItem returns "" for every index.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // A value that is neither an Integer nor a numeric String gives -1.
            int value = o instanceof String ? Integer.parseInt((String) o) : (int) o;
            // The result is not clamped. With a range of 1 to 12, indexOf("20") returns 19, past
            // the last index of 11.
            return value - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
