/*
 * Plain list adapter for country search results. Each row inflates item_city_search_activity and
 * shows the entity name in tv_name. The no-argument constructor starts from an empty mutable list,
 * and later setList calls supply the rows.
 */
package com.dt.fifth.modules.login.city;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {
    private boolean isZh;

    public CitySearchAdapter(List<CityEntity> data) {
        super(R.layout.item_city_search_activity, data);
        isZh = LanguageUtils.isZhText();
    }

    public CitySearchAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CityEntity item) {
        holder.setText(R.id.tv_name,item.getName());
    }
}
