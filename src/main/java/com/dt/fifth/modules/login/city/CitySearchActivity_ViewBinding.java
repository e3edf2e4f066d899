/*
 * Binds CitySearchActivity's five view fields by id. When no root view is passed, it looks them up
 * in the window's decor view. findRequiredViewAsType fails at bind time if any id is missing or
 * points to a view of another type. unbind clears all five fields and the stored target, and it
 * may run only once.
 */
package com.dt.fifth.modules.login.city;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class CitySearchActivity_ViewBinding implements Unbinder {
  private CitySearchActivity target;

  public CitySearchActivity_ViewBinding(CitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySearchActivity_ViewBinding(CitySearchActivity target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditText.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CitySearchActivity target = this.target;
    // A cleared target means unbind already ran, so repeating it throws rather than succeeding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mKey = null;
    target.mClose = null;
    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
