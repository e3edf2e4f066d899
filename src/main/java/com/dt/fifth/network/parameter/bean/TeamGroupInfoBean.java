/*
 * Group details with an int isCaptain and the member list as TeamMember entries.
 */
package com.dt.fifth.network.parameter.bean;

import java.util.List;

/**
 * 群信息
 */
public class TeamGroupInfoBean {

    public String groupNickName;
    public String userNick;
    public String qrCode;
    public String icon;
    public int isCaptain;

    public List<TeamMember> userList;
}
