/*
 * Finds the activity's four views by id and stores them in its fields; unbind later sets them to
 * null. The single-argument constructor searches the window's decor view, and the two-argument
 * form searches any given root.
 */
package com.dt.fifth.modules.my.feedback.details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeedBackDetailsActivity_ViewBinding implements Unbinder {
  private FeedBackDetailsActivity target;

  public FeedBackDetailsActivity_ViewBinding(FeedBackDetailsActivity target) {
    // The decor view is the top of the activity's window, so every view in the content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackDetailsActivity_ViewBinding(FeedBackDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change breaks binding immediately rather than leaving a field
    // null.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mDesc = null;
    target.mSend = null;
  }
}
