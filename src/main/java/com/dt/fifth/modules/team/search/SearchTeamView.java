/*
 * Search screen view contract; adds nothing beyond BaseListView.
 */
package com.dt.fifth.modules.team.search;

import com.dt.fifth.base.common.BaseListView;

public interface SearchTeamView extends BaseListView {
}
