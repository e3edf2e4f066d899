/*
 * Looks up the activity's views by id after the base class binds its own, and clears them again on
 * unbind.
 */
package com.dt.fifth.modules.record.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class RankingActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // With no source given, ids are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    // Base fields are bound first, then this screen's views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mTrailGroup = Utils.findRequiredViewAsType(source, R.id.ranking_group, "field 'mTrailGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mMileage'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    target.mMeLayout = Utils.findRequiredViewAsType(source, R.id.me_layout, "field 'mMeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrailGroup = null;
    target.mRecyclerView = null;
    target.mLayout = null;
    target.mIcon = null;
    target.mNickName = null;
    target.mRank = null;
    target.mMileage = null;
    target.mUnit = null;
    target.mMeLayout = null;

    // Base fields are cleared last, after this screen's own.
    super.unbind();
  }
}
