/*
 * ButterKnife binding for QrCardActivity: the constructor finds name, icon and qr_img by id, under
 * the window's decor view or a given view, and assigns them to fields. unbind clears those fields
 * again.
 */
package com.dt.fifth.modules.team.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class QrCardActivity_ViewBinding implements Unbinder {
  private QrCardActivity target;

  @UiThread
  public QrCardActivity_ViewBinding(QrCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCardActivity_ViewBinding(QrCardActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is of another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mImg'", RoundedImageView.class);
    target.qr_img = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qr_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrCardActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mImg = null;
    target.qr_img = null;
  }
}
