// Stand-in for RongCloud RTC (cn.rongcloud.rtc): this device's user in a room. Publishing and subscribing
// succeed while the room is still joined; with no media server there is nothing to send.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.List;

public class RCRTCLocalUser {
    private final RCRTCRoom room;

    RCRTCLocalUser(RCRTCRoom room) {
        this.room = room;
    }

    public void publishDefaultStreams(IRCRTCResultCallback callback) {
        report(callback);
    }

    /** Streams can only come from the room's remote users. */
    public void subscribeStreams(List<RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        for (RCRTCInputStream stream : streams) {
            if (!room.hasStream(stream)) {
                callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
                return;
            }
        }
        report(callback);
    }

    private void report(IRCRTCResultCallback callback) {
        if (RCRTCEngine.getInstance().getRoom() == room) {
            callback.onSuccess();
        } else {
            callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
        }
    }
}
