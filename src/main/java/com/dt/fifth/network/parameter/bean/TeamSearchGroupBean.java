/*
 * List response of TeamUserGroup entries on top of the shared AllResBean fields.
 */
package com.dt.fifth.network.parameter.bean;

import java.util.List;

public class TeamSearchGroupBean extends AllResBean {

    public List<TeamUserGroup> list;
}
