/*
 * Renders CarBleBean items as item_car_ble_fragment rows, setting the icon, an enabled or dimmed
 * look from clickStatu, and the hint, the unit and an optional name.
 */
package com.dt.fifth.modules.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;

import java.util.ArrayList;
import java.util.List;

public class CarBleAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {

    public CarBleAdapter(@Nullable List<CarBleBean> data) {
        super(R.layout.item_car_ble_fragment, data);
    }

    /**
     * Starts with an empty list so that items can be added later.
     */
    public CarBleAdapter() {
        this(new ArrayList<>());
    }

    /**
     * Each branch below sets its view in both cases because rows are reused; a case left unset
     * would show an earlier item's image, alpha or text.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarBleBean item) {
        helper.getLayoutPosition();
        ImageView bg = helper.getView(R.id.bg);
        // An imgId of 0 clears the background.
        if (item.imgId != 0) {
            bg.setBackgroundResource(item.imgId);
        } else {
            bg.setBackground(null);
        }

        // A selected item gets the theme background at full alpha; otherwise it gets the disabled
        // background and an icon at half opacity.
        if (item.clickStatu) {
            helper.<LinearLayout>getView(R.id.layout).setBackgroundResource(R.drawable.theme_color_radius_bg);
            bg.setAlpha(1f);
        } else {
            helper.<LinearLayout>getView(R.id.layout).setBackgroundResource(R.drawable.theme_color_radius_un_enable_bg);
            bg.setAlpha(0.5f);
        }

        helper.setText(R.id.hint, item.hint);

        // An empty unit clears the unit text on a recycled row.
        if (!TextUtils.isEmpty(item.unit))
            helper.setText(R.id.unit, item.unit);
        else
            helper.setText(R.id.unit, "");

        TextView name = helper.getView(R.id.name);
        // A blank name hides the view with GONE, so the row collapses instead of leaving an empty
        // gap.
        if (!TextUtils.isEmpty(item.name)) {
            name.setText(item.name);
            name.setVisibility(View.VISIBLE);
        } else {
            name.setVisibility(View.GONE);
        }
    }
}
