// Stand-in for RongCloud RTC (cn.rongcloud.rtc): engine settings (the app uses the defaults).
package cn.rongcloud.rtc.api;

public class RCRTCConfig {

    private RCRTCConfig() {
    }

    public static class Builder {

        public static Builder create() {
            return new Builder();
        }

        public RCRTCConfig build() {
            return new RCRTCConfig();
        }
    }
}
