/*
 * Pairs a group list response with a cloudToken string.
 */
package com.dt.fifth.network.parameter.bean;

import java.util.List;

public class TeamUserGroupBean {

    public GroupList groupList;

    public String cloudToken;

    /**
     * GroupList is a non-static inner class, so creating one needs an enclosing TeamUserGroupBean
     * instance.
     */
    public class  GroupList extends AllResBean{
        public List<TeamUserGroup> list;
    }
}
