/*
 * Binds the fragment's RecyclerView and search EditText from the inflated root view, after the
 * base class has bound its own views. unbind clears them again, then lets the base class clear its
 * views.
 */
package com.dt.fifth.modules.classify;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListFragment_ViewBinding;

public class ClassifyFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ClassifyFragment target;

  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type.
    target.proRecyclerview = Utils.findRequiredViewAsType(source, R.id.pro_recyclerview, "field 'proRecyclerview'", RecyclerView.class);
    target.produce_ed = Utils.findRequiredViewAsType(source, R.id.produce_ed, "field 'produce_ed'", EditText.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // unbind works only once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proRecyclerview = null;
    target.produce_ed = null;

    super.unbind();
  }
}
