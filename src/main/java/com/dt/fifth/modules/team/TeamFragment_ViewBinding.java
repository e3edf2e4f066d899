/*
 * Binds the team screen's title bar, add button, add-team layout, container frame and list from
 * the fragment's root view into TeamFragment fields. The constructor first lets
 * BaseListFragment_ViewBinding bind its own views. unbind clears this class's fields first and
 * then hands over to the base binding.
 */
package com.dt.fifth.modules.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListFragment_ViewBinding;

public class TeamFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name only labels that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.team_add_img = Utils.findRequiredViewAsType(source, R.id.team_add_img, "field 'team_add_img'", ImageButton.class);
    target.add_team_layout = Utils.findRequiredViewAsType(source, R.id.add_team_layout, "field 'add_team_layout'", LinearLayout.class);
    target.fragment_team_view = Utils.findRequiredViewAsType(source, R.id.fragment_team_view, "field 'fragment_team_view'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // A second unbind fails fast instead of quietly clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.team_add_img = null;
    target.add_team_layout = null;
    target.fragment_team_view = null;
    target.recycler_view = null;

    super.unbind();
  }
}
