/*
 * Looks up the four views the activity needs by their ids under a source view, which defaults to
 * the window's decor view. Each lookup fails if the view is missing or has the wrong type. unbind
 * clears those fields again.
 */
package com.dt.fifth.modules.my.feedback.have;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class HaveFeedBackActivity_ViewBinding implements Unbinder {
	private HaveFeedBackActivity target;

	public HaveFeedBackActivity_ViewBinding(HaveFeedBackActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public HaveFeedBackActivity_ViewBinding(HaveFeedBackActivity target, View source) {
		this.target = target;

		target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
		target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
		target.mFeedBackNum = Utils.findRequiredViewAsType(source, R.id.feed_back_num, "field 'mFeedBackNum'", TextView.class);
		target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		HaveFeedBackActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mType = null;
		target.mDesc = null;
		target.mFeedBackNum = null;
		target.mPhotoRecyclerView = null;
	}
}
