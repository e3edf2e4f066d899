/*
 * Callbacks TeamInfoPresenter uses to hand the loaded group detail and the uploaded icon URL to
 * the screen.
 */
package com.dt.fifth.modules.team.teaminfo;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.TeamGroupInfoBean;

public interface TeamInfoView extends BaseView {
    void getTeamGroupInfoBean(TeamGroupInfoBean teamGroupInfoBean);
    void getPhotoUrl(String url);
}
