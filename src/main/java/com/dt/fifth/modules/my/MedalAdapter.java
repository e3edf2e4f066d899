/*
 * Binds MedalBean items into item_medal_fragment rows sized for a three-per-row layout. Each row
 * loads the medal icon with Glide, using a placeholder image, and shows the name in the current
 * language.
 */
package com.dt.fifth.modules.my;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.ScreenUtils;
import com.dt.fifth.base.common.utils.SizeUtils;
import com.dt.fifth.network.parameter.bean.MedalBean;

import java.util.ArrayList;
import java.util.List;

public class MedalAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder> {

  private int width;

  public MedalAdapter(List<MedalBean> data) {
    super(R.layout.item_medal_fragment, data);
    // Computed once in the constructor and reused for every item: the screen width minus 11 dp
    // twice and 10 dp five times, divided by 3. At 1080 px and 3x density this is (1080 - 66 -
    // 150) / 3 = 288 px.
    width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(11) * 2 - SizeUtils.dp2px(10) * 5) / 3;
  }

  public MedalAdapter() {
    this(new ArrayList<>());
  }

  @Override
  protected void convert(BaseViewHolder helper, MedalBean item) {
    ImageView medalImg = helper.getView(R.id.medal_img);
    ViewGroup.LayoutParams medalImgLayoutParams = medalImg.getLayoutParams();
    // The cast requires the medal image's parent in the item layout to be a LinearLayout; any
    // other parent type throws ClassCastException.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) medalImgLayoutParams;
    layoutParams.width = width;
    // Keeps a 112 : 97.5 width-to-height ratio; a width of 288 px gives (int)(288 / 112 * 97.5) =
    // 250 px.
    layoutParams.height = (int) ((double) width / 112 * 97.5);
    medalImg.setLayoutParams(layoutParams);

    Glide.with(getContext()).load(item.icon).placeholder(R.mipmap.pic_moren).into(medalImg);
    // Uses name when LanguageUtils.isZhText() is true, and enName otherwise.
    helper.setText(R.id.name, LanguageUtils.isZhText()?item.name:item.enName);
  }
}
