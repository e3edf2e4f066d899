// Stand-in for RongCloud RTC (cn.rongcloud.rtc): the result of an RTC call with no data.
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultCallback {

    public abstract void onSuccess();

    public abstract void onFailed(RTCErrorCode errorCode);
}
