// Stand-in for RongCloud RTC (cn.rongcloud.rtc): the local microphone stream.
package cn.rongcloud.rtc.api.stream;

public class RCRTCMicOutputStream {
    private boolean microphoneDisable;

    public void setMicrophoneDisable(boolean disable) {
        this.microphoneDisable = disable;
    }

    public boolean isMicrophoneDisable() {
        return microphoneDisable;
    }
}
