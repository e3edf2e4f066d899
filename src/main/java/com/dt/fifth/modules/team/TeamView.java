/*
 * Callbacks a team screen's presenter uses to hand back member data, group data and a completed
 * quit.
 */
package com.dt.fifth.modules.team;

import com.dt.fifth.base.common.BaseListView;
import com.dt.fifth.network.parameter.bean.TeamMemberBean;
import com.dt.fifth.network.parameter.bean.TeamUserGroupBean;

public interface TeamView extends BaseListView {

    void getTeamMember(TeamMemberBean res);

    void setSuccess(TeamUserGroupBean res);

    void quitSuccess();
}
