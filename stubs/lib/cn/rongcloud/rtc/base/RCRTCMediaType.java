// Stand-in for RongCloud RTC (cn.rongcloud.rtc): the kind of a media stream.
package cn.rongcloud.rtc.base;

public enum RCRTCMediaType {
    AUDIO,
    VIDEO
}
