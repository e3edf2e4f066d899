/*
 * Message object holding a groupId, an icon string and an int position.
 */
package com.dt.fifth.send;

public class TeamGroupPhotoEvent {
    public String groupId;
    public int position;
    public String icon;
}
