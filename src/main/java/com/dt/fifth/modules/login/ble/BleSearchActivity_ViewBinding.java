/*
 * Finds the recycler_view view under the given root and stores it in the activity's mRecyclerView;
 * the one-argument constructor uses the window's decor view as the root. unbind clears both the
 * target and the field, and a second call throws IllegalStateException.
 */
package com.dt.fifth.modules.login.ble;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class BleSearchActivity_ViewBinding implements Unbinder {
  private BleSearchActivity target;

  @UiThread
  public BleSearchActivity_ViewBinding(BleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleSearchActivity_ViewBinding(BleSearchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
