/*
 * Binds the activity's two view fields to their layout views and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * both ids in the given source view, and findRequiredViewAsType throws if a view is missing or has
 * the wrong type.
 */
package com.dt.fifth.modules.team.face;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class FaceToFaceTeamActivity_ViewBinding implements Unbinder {
  private FaceToFaceTeamActivity target;

  public FaceToFaceTeamActivity_ViewBinding(FaceToFaceTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceToFaceTeamActivity_ViewBinding(FaceToFaceTeamActivity target, View source) {
    this.target = target;

    target.team_password_ed = Utils.findRequiredViewAsType(source, R.id.team_password_ed, "field 'team_password_ed'", EditText.class);
    target.password_tv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'password_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceToFaceTeamActivity target = this.target;
    // unbind may run only once; target is set to null first, so a second call throws instead of
    // touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.team_password_ed = null;
    target.password_tv = null;
  }
}
