/*
 * Looks up the ten views of OpenNavServiceingActivity by id inside a root view and stores each one
 * in the matching field, then clears them all on unbind. Every lookup is required and
 * type-checked, so construction throws unless the layout holds all ten views with the right
 * classes.
 */
package com.dt.fifth.modules.car.nav;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class OpenNavServiceingActivity_ViewBinding implements Unbinder {
    private OpenNavServiceingActivity target;

    public OpenNavServiceingActivity_ViewBinding(OpenNavServiceingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public OpenNavServiceingActivity_ViewBinding(OpenNavServiceingActivity target, View source) {
        this.target = target;

        // Throws if activate_now is missing or is not a Button. The quoted text names the field in
        // that error.
        target.activate_now = Utils.findRequiredViewAsType(source, R.id.activate_now, "field 'activate_now'", Button.class);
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
        OpenNavServiceingActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its click handlers and
        // getProduceSuccess must not run against them.
        target.activate_now = null;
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
