/*
 * Callbacks the team-creating screen implements to receive a JoinTeamBean and to handle quitting
 * the team.
 */
package com.dt.fifth.modules.team.createing;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.JoinTeamBean;

public interface TeamCreateingView extends BaseView {
    void getJoinTeamBean(JoinTeamBean bean);

    void quitTeam();
}
