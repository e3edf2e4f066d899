/*
 * Message object with three boolean flags and an int, is_request_bike_user_list, starting at 0.
 */
package com.dt.fifth.send;

public class LoginEvent {
    public boolean isChangeFragment;
    public boolean isUnbind;
    public boolean isStopBleDisposable;
    public int is_request_bike_user_list=0;
}
