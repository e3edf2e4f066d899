/*
 * Binds FeedBackActivity.mRecyclerView to the recycler_view view and clears it on unbind, while
 * the superclass handles the BaseListActivity fields.
 */
package com.dt.fifth.modules.my.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the activity's whole decor view for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if recycler_view is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The own field is cleared before the superclass clears its fields.
    super.unbind();
  }
}
