/*
 * Wheel adapter over its own copy of a list of strings, returning "" for indexes outside the list.
 * indexOf defers to List.indexOf, so it gives the first equal entry, accepts null, and returns -1
 * when nothing matches.
 */
package com.dt.fifth.base.common.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class StringWheelAdapter implements WheelAdapter<String> {
    private List<String> list;

    public StringWheelAdapter() {
        this.list = new ArrayList<>();
    }

    public StringWheelAdapter(List<String> list) {
        this.list = new ArrayList<>(list);
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return list.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(String o) {
        return list.indexOf(o);
    }

}
