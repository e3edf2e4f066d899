/*
 * Message object with one public isFreshen flag, false unless assigned.
 */
package com.dt.fifth.send;

public class RideAidedUpdateEvent {
    public boolean isFreshen;

}
