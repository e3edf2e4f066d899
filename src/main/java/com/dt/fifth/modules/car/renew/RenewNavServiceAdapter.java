package com.dt.fifth.modules.car.renew;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists BikerException entries, one item_prompt_activity row each.
 */
public class RenewNavServiceAdapter extends BaseQuickAdapter<BikerExceptionBean.BikerException, BaseViewHolder> {
    public RenewNavServiceAdapter() {
        // Starts with an empty, growable list so items can be added later.
        this(new ArrayList<>());
    }

    public RenewNavServiceAdapter(List<BikerExceptionBean.BikerException> data) {
        super(R.layout.item_prompt_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BikerExceptionBean.BikerException item) {
        // love_car_hint takes two format arguments, carName then code.
        helper.setText(R.id.reply,getContext().getString(R.string.love_car_hint, item.carName, item.code));
        helper.setText(R.id.title, item.getCreateTime());
        // The read marker is visible for read items and hidden otherwise. INVISIBLE keeps its
        // space in the row.
        helper.getView(R.id.read).setVisibility(!item.getRead()? View.INVISIBLE: View.VISIBLE);
    }
}
