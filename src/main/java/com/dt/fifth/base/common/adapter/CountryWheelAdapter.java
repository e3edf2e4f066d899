/*
 * Supplies a wheel picker with country names, in English or Chinese according to the flag set at
 * construction. It works on its own copy of the given list. An index outside the list yields "",
 * and indexOf returns -1 for null or for a name not shown in the chosen language.
 */
package com.dt.fifth.base.common.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.dt.fifth.network.parameter.bean.CountryBean;

import java.util.ArrayList;
import java.util.List;

public class CountryWheelAdapter implements WheelAdapter<String> {
    private List<CountryBean> list;
    private boolean isEn;

    public CountryWheelAdapter() {
        this.list = new ArrayList<>();
    }

    public CountryWheelAdapter(List<CountryBean> list, boolean isEn) {
        this.list = new ArrayList<>(list);
        this.isEn = isEn;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            if(isEn){
                return list.get(index).en;
            } else {
                return list.get(index).zh;
            }
        }
        return "";
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < getItemsCount(); i++) {
            // Compares with the displayed text, so lookups must use the same language as isEn. The
            // loop returns the first equal entry.
            if (o != null && o.equals(getItem(i))) {
                return i;
            }
        }
        return -1;
    }

}
