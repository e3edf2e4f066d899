// Stand-in for RongCloud RTC (cn.rongcloud.rtc): parameter types of engine events.
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {

    /** Why the user was removed from a room. */
    public enum RCRTCKickedReason {
        KICKED_BY_SERVER,
        OTHER_KICKED
    }
}
