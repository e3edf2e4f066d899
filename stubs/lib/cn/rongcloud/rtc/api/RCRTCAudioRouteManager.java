// Stand-in for RongCloud RTC (cn.rongcloud.rtc): picks the audio output (speaker, headset); here it only
// records whether it was set up.
package cn.rongcloud.rtc.api;

import android.content.Context;

public class RCRTCAudioRouteManager {
    private static final RCRTCAudioRouteManager INSTANCE = new RCRTCAudioRouteManager();
    private boolean init;

    public static RCRTCAudioRouteManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        init = true;
    }

    public boolean hasInit() {
        return init;
    }

    public void unInit() {
        init = false;
    }
}
