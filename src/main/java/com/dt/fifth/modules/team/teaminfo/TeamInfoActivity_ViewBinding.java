/*
 * Looks up TeamInfoActivity's bound views by id and stores them in its fields, then sets them back
 * to null on unbind.
 */
package com.dt.fifth.modules.team.teaminfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TeamInfoActivity_ViewBinding implements Unbinder {
  private TeamInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamInfoActivity_ViewBinding(TeamInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type, instead of leaving a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.team_name_tv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'team_name_tv'", TextView.class);
    target.my_team_name_tv = Utils.findRequiredViewAsType(source, R.id.my_team_name_tv, "field 'my_team_name_tv'", TextView.class);
    target.team_name_layout = Utils.findRequiredViewAsType(source, R.id.team_name_layout, "field 'team_name_layout'", ConstraintLayout.class);
    target.team_photo = Utils.findRequiredViewAsType(source, R.id.team_photo, "field 'team_photo'", RoundedImageView.class);
    target.qr_img = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qr_img'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TeamInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.team_name_tv = null;
    target.my_team_name_tv = null;
    target.team_name_layout = null;
    target.team_photo = null;
    target.qr_img = null;
  }
}
