/*
 * Message object with one public boolean, choose, false unless assigned.
 */
package com.dt.fifth.send;

public class ChooseBindWayEvent {
    public boolean choose;
}
