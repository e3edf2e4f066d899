/*
 * Grid adapter that shows each CarBleBean as an item layout with its name, hint and unit texts;
 * the no-argument constructor starts it with an empty list that setList later replaces.
 */
package com.dt.fifth.modules.record.details;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.modules.car.CarBleBean;

import java.util.ArrayList;
import java.util.List;

public class HaveTrailAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {
  public HaveTrailAdapter(List<CarBleBean> carBleSettingBeans) {
    super(R.layout.item_have_trail_activity, carBleSettingBeans);
  }

  public HaveTrailAdapter() {
    this(new ArrayList<>());
  }

  @Override
  protected void convert(BaseViewHolder helper, CarBleBean item) {
    helper.setText(R.id.name, item.name);
    helper.setText(R.id.hint, item.hint);
    helper.setText(R.id.unit, item.unit);
  }
}
