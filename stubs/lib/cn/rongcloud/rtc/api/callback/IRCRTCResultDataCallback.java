// Stand-in for RongCloud RTC (cn.rongcloud.rtc): the result of an RTC call that yields data.
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultDataCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(RTCErrorCode errorCode);
}
