/*
 * Looks up the activity's three views by id, stores them in its fields, and clears those fields on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if an id is missing or the view has the wrong type.
 */
package com.dt.fifth.modules.login.qr;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dt.fifth.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    target.mLight = Utils.findRequiredViewAsType(source, R.id.light, "field 'mLight'", CheckBox.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.mQrTest = Utils.findRequiredViewAsType(source, R.id.qr_hint, "field 'mQrTest'", TextView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLight = null;
    target.mZXingView = null;
    target.mQrTest = null;
  }
}
