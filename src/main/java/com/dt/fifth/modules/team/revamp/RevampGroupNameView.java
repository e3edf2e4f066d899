/*
 * Callbacks the presenter can make on the rename screen beyond those of BaseView.
 */
package com.dt.fifth.modules.team.revamp;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.TeamGroupInfoBean;

public interface RevampGroupNameView extends BaseView {
    void getTeamGroupInfoBean(TeamGroupInfoBean teamGroupInfoBean);
}
