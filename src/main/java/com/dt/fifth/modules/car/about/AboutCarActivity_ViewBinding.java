/*
 * Binds the activity's RecyclerView by id and clears it again on unbind. The one-argument
 * constructor searches from the window's decor view. findRequiredViewAsType throws if
 * R.id.recycler_view is missing or has another type.
 */
package com.dt.fifth.modules.car.about;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class AboutCarActivity_ViewBinding implements Unbinder {
  private AboutCarActivity target;

  public AboutCarActivity_ViewBinding(AboutCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutCarActivity_ViewBinding(AboutCarActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutCarActivity target = this.target;
    // Bindings can be cleared only once; target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
