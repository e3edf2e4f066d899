/*
 * Binds the news recycler view on top of the fields bound by the base list activity's binding, and
 * releases them in reverse order.
 */
package com.dt.fifth.modules.my.news;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity_ViewBinding;

public class SystemNewsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SystemNewsActivity target;

  @UiThread
  public SystemNewsActivity_ViewBinding(SystemNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNewsActivity_ViewBinding(SystemNewsActivity target, View source) {
    // The base binding runs first, so its fields are set before this class binds its own.
    super(target, source);
    this.target = target;

    target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'mNewsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemNewsActivity target = this.target;
    // A second unbind throws because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsRecyclerView = null;

    // This class's field is cleared before the base binding releases its own.
    super.unbind();
  }
}
