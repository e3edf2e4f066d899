// Stand-in for RongCloud RTC (cn.rongcloud.rtc): another user in the room and the streams they publish.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.ArrayList;
import java.util.List;

public class RCRTCRemoteUser {
    private final String userId;
    private final List<RCRTCInputStream> streams;

    public RCRTCRemoteUser(String userId, List<RCRTCInputStream> streams) {
        this.userId = userId;
        this.streams = streams != null ? streams : new ArrayList<RCRTCInputStream>();
    }

    public String getUserId() {
        return userId;
    }

    public List<RCRTCInputStream> getStreams() {
        return streams;
    }
}
