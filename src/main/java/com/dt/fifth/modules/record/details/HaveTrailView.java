/*
 * Callback through which the presenter delivers a fetched track detail to the screen.
 */
package com.dt.fifth.modules.record.details;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.BikeTrackDetails;

public interface HaveTrailView extends BaseView {
    void bike_track_detail_success(BikeTrackDetails list);
}
