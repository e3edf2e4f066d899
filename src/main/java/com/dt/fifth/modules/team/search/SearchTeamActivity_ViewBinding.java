/*
 * Looks up three views by id in the activity's decor view, or in a given root, and stores them in
 * the activity's fields. unbind nulls those fields and then the base class bindings. Calling
 * unbind a second time throws IllegalStateException, because target has already been cleared.
 */
package com.dt.fifth.modules.team.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseListActivity_ViewBinding;

public class SearchTeamActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SearchTeamActivity target;

  public SearchTeamActivity_ViewBinding(SearchTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTeamActivity_ViewBinding(SearchTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type. Such a
    // failure stops binding before the activity can use a null field.
    target.mKeywordText = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mKeywordText'", AutoCompleteTextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeywordText = null;
    target.recycler_view = null;
    target.search_layout = null;

    super.unbind();
  }
}
