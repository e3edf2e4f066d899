// Stand-in for RongCloud RTC (cn.rongcloud.rtc): a joined room. With no media server behind it, the room
// holds only the local user: its remote user list is empty.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCAudioInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.ArrayList;
import java.util.List;

public class RCRTCRoom {
    private final String roomId;
    private final List<RCRTCRemoteUser> remoteUsers = new ArrayList<>();
    private final RCRTCLocalUser localUser = new RCRTCLocalUser(this);
    private IRCRTCRoomEventsListener roomListener;

    RCRTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<RCRTCRemoteUser> getRemoteUsers() {
        return remoteUsers;
    }

    public RCRTCLocalUser getLocalUser() {
        return localUser;
    }

    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        this.roomListener = listener;
    }

    /** Mutes or unmutes the audio of every remote user. */
    public void muteAllRemoteAudio(boolean mute) {
        for (RCRTCRemoteUser user : remoteUsers) {
            for (RCRTCInputStream stream : user.getStreams()) {
                if (stream instanceof RCRTCAudioInputStream) {
                    ((RCRTCAudioInputStream) stream).mute(mute);
                }
            }
        }
    }

    boolean hasStream(RCRTCInputStream stream) {
        for (RCRTCRemoteUser user : remoteUsers) {
            if (user.getStreams().contains(stream)) {
                return true;
            }
        }
        return false;
    }
}
