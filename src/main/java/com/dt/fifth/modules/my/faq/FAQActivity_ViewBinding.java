/*
 * Binds FAQActivity.mFAQRecyclerView to the faq_recycler_view view and clears it again on unbind,
 * while the superclass binds and clears the BaseListActivity fields.
 */
package com.dt.fifth.modules.my.faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity_ViewBinding;

public class FAQActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FAQActivity target;

  public FAQActivity_ViewBinding(FAQActivity target) {
    // Searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.mFAQRecyclerView = Utils.findRequiredViewAsType(source, R.id.faq_recycler_view, "field 'mFAQRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FAQActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFAQRecyclerView = null;

    // This class's own field is cleared before the superclass clears its fields.
    super.unbind();
  }
}
