/*
 * Binds CityActivity's three view fields by id. When no root is given, it searches the window's
 * decor view. findRequiredViewAsType fails if a view is missing or has another type. unbind nulls
 * the same fields and may run only once per binding.
 */
package com.dt.fifth.modules.login.city;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.mIndexAbleLayout = Utils.findRequiredViewAsType(source, R.id.indexAbleLayout, "field 'mIndexAbleLayout'", IndexableLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // target was cleared by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexAbleLayout = null;
    target.search = null;
    target.mRecyclerView = null;
  }
}
