/*
 * Message object holding groupId, groupName and captain strings, each null until assigned.
 */
package com.dt.fifth.send;

public class TeamGroupEvent {
    public String groupId;
    public String groupName;
    public String captain;
}
