/*
 * Binds the activity's recycler view and refresh layout fields with ButterKnife, and clears them
 * again in unbind.
 */
package com.dt.fifth.modules.my.medal;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyMedalListActivity_ViewBinding implements Unbinder {
  private MyMedalListActivity target;

  @UiThread
  public MyMedalListActivity_ViewBinding(MyMedalListActivity target) {
    // When no root view is given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMedalListActivity_ViewBinding(MyMedalListActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has a different type.
    target.mMedalRecyclerView = Utils.findRequiredViewAsType(source, R.id.medal_recycler_view, "field 'mMedalRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMedalListActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMedalRecyclerView = null;
    target.mRefresh = null;
  }
}
