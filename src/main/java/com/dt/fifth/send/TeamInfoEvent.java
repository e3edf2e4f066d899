/*
 * Message object holding a groupId plus removeMembers and type integers, both defaulting to zero.
 */
package com.dt.fifth.send;

public class TeamInfoEvent {
    public String groupId;
    public int removeMembers;
    public int type;
}
