/*
 * Binds each PopupItemBean to the popup_item row layout, showing its content text and giving
 * selected rows a themed drawable background.
 */
package com.dt.fifth.modules.dialog;

import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;

import java.util.ArrayList;
import java.util.List;

public class PopupAdapter extends BaseQuickAdapter<PopupItemBean, BaseViewHolder> {
    public PopupAdapter() {
        this(new ArrayList<>());
    }

    public PopupAdapter(List<PopupItemBean> data) {
        super(R.layout.popup_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PopupItemBean popupItemBean) {
        Log.e("TAG", "convert: "+baseViewHolder.getLayoutPosition() );
        baseViewHolder.setText(R.id.item_content,popupItemBean.content);
        LinearLayout itemLayout = baseViewHolder.getView(R.id.item_layout);
        // Both branches set a background because rows are recycled; without the white reset, a
        // reused row could keep an earlier selected background.
        if (popupItemBean.isSelect){
            itemLayout.setBackgroundResource(R.drawable.theme_color_radius_ea5444bg);
        }else {
            itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }
}
