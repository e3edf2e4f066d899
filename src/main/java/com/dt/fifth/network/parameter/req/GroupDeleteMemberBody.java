/*
 * Request holding a list of userIds strings, which is null until assigned.
 */
package com.dt.fifth.network.parameter.req;

import java.util.List;

public class GroupDeleteMemberBody {

    public List<String> userIds;

}
