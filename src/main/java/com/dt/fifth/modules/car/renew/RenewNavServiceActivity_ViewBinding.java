/*
 * Binds the activity's nine view fields to views found by id under a root view, and clears them
 * again on unbind. Every lookup is required: findRequiredViewAsType fails when an id is missing or
 * the view has another type, and the description string names the field.
 */
package com.dt.fifth.modules.car.renew;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class RenewNavServiceActivity_ViewBinding implements Unbinder {
  private RenewNavServiceActivity target;

  public RenewNavServiceActivity_ViewBinding(RenewNavServiceActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set for the ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RenewNavServiceActivity_ViewBinding(RenewNavServiceActivity target, View source) {
    this.target = target;

    target.five_layout = Utils.findRequiredViewAsType(source, R.id.five_layout, "field 'five_layout'", RelativeLayout.class);
    target.fifteen_layout = Utils.findRequiredViewAsType(source, R.id.fifteen_layout, "field 'fifteen_layout'", RelativeLayout.class);
    target.fifty_layout = Utils.findRequiredViewAsType(source, R.id.fifty_layout, "field 'fifty_layout'", RelativeLayout.class);
    target.produce1Name = Utils.findRequiredViewAsType(source, R.id.produce1Name, "field 'produce1Name'", TextView.class);
    target.produce2Name = Utils.findRequiredViewAsType(source, R.id.produce2Name, "field 'produce2Name'", TextView.class);
    target.produce3Name = Utils.findRequiredViewAsType(source, R.id.produce3Name, "field 'produce3Name'", TextView.class);
    target.produce1Price = Utils.findRequiredViewAsType(source, R.id.produce1Price, "field 'produce1Price'", TextView.class);
    target.produce2Price = Utils.findRequiredViewAsType(source, R.id.produce2Price, "field 'produce2Price'", TextView.class);
    target.produce3Price = Utils.findRequiredViewAsType(source, R.id.produce3Price, "field 'produce3Price'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewNavServiceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call detectable.
    this.target = null;

    target.five_layout = null;
    target.fifteen_layout = null;
    target.fifty_layout = null;
    target.produce1Name = null;
    target.produce2Name = null;
    target.produce3Name = null;
    target.produce1Price = null;
    target.produce2Price = null;
    target.produce3Price = null;
  }
}
