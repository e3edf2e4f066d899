/*
 * ButterKnife binding for RecordShareActivity. The constructor looks up the photo grid and the
 * description field in the given root, by default the window's decor view, and assigns them to the
 * activity; unbind nulls them again.
 */
package com.dt.fifth.modules.record.share;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class RecordShareActivity_ViewBinding implements Unbinder {
  private RecordShareActivity target;

  public RecordShareActivity_ViewBinding(RecordShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordShareActivity_ViewBinding(RecordShareActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type.
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordShareActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoRecyclerView = null;
    target.mDesc = null;
  }
}
