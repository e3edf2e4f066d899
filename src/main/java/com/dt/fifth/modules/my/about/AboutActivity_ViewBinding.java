/*
 * Looks up each of AboutActivity's seven bound views by id, stores them in its fields, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the layout
 * must already be set when it runs.
 */
package com.dt.fifth.modules.my.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if an id is missing or holds another
        // view type. Layout and fields must therefore stay in step.
        target.mEditionUpdate = Utils.findRequiredViewAsType(source, R.id.edition_update, "field 'mEditionUpdate'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mEdition = Utils.findRequiredViewAsType(source, R.id.edition, "field 'mEdition'", TextView.class);
        target.mUpdateLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'mUpdateLayout'", LinearLayout.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", LinearLayout.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_version_progress, "field 'mTvProgress'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this activity's references to the views.
        target.mEditionUpdate = null;
        target.mImg = null;
        target.mEdition = null;
        target.mUpdateLayout = null;
        target.mProgressLayout = null;
        target.mTvProgress = null;
        target.mProgressBar = null;
    }
}
