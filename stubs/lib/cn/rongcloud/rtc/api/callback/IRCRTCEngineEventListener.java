// Stand-in for RongCloud RTC (cn.rongcloud.rtc): engine events. With no media server behind the stand-in,
// nobody kicks the user, so onKicked is never called.
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public abstract class IRCRTCEngineEventListener {

    public abstract void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason);
}
