// Stand-in for RongCloud RTC (cn.rongcloud.rtc): a remote audio stream, which can be muted locally.
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;

public class RCRTCAudioInputStream extends RCRTCInputStream {
    private boolean muted;

    public RCRTCAudioInputStream() {
        super(RCRTCMediaType.AUDIO);
    }

    public void mute(boolean mute) {
        this.muted = mute;
    }

    public boolean isMute() {
        return muted;
    }
}
