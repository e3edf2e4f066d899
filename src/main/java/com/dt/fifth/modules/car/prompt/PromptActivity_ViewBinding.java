/*
 * Binds PromptActivity's RecyclerView. The base class binds its own views first, then
 * R.id.recycler_view is looked up in the given view, or in the window's decor view for the
 * one-argument constructor. unbind clears the field before the base bindings are released.
 */
package com.dt.fifth.modules.car.prompt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity_ViewBinding;

/**
 * 消息中心
 */
public class PromptActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private PromptActivity target;

  public PromptActivity_ViewBinding(PromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromptActivity_ViewBinding(PromptActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromptActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
