/*
 * Adds to the list view contract a callback for the user's own ranking entry.
 */
package com.dt.fifth.modules.record.ranking;

import com.dt.fifth.base.common.BaseListView;
import com.dt.fifth.network.parameter.bean.BikeRankBean;

public interface RankingView extends BaseListView {
    void bike_rank_success(BikeRankBean.Me me);
}
