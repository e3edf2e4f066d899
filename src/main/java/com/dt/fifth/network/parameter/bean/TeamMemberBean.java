/*
 * List response of TeamMember entries on top of the shared AllResBean fields.
 */
package com.dt.fifth.network.parameter.bean;

import java.util.List;

public class TeamMemberBean extends AllResBean {

    public List<TeamMember> list;
}
