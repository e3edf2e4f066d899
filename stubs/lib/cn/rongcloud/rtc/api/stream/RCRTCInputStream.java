// Stand-in for RongCloud RTC (cn.rongcloud.rtc): a stream received from a remote user.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;

public abstract class RCRTCInputStream {
    private final RCRTCMediaType mediaType;

    protected RCRTCInputStream(RCRTCMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public RCRTCMediaType getMediaType() {
        return mediaType;
    }
}
