/*
 * ButterKnife binding for TeamCreateingActivity: the constructor looks up recyclerview, team_bt
 * and password_tv by id, under the decor view or a given view, and assigns them to the activity's
 * fields. unbind sets them back to null.
 */
package com.dt.fifth.modules.team.createing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class TeamCreateingActivity_ViewBinding implements Unbinder {
  private TeamCreateingActivity target;

  @UiThread
  public TeamCreateingActivity_ViewBinding(TeamCreateingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCreateingActivity_ViewBinding(TeamCreateingActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type throws here instead of leaving a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.team_bt = Utils.findRequiredViewAsType(source, R.id.team_bt, "field 'team_bt'", Button.class);
    target.password_tv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'password_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamCreateingActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.team_bt = null;
    target.password_tv = null;
  }
}
