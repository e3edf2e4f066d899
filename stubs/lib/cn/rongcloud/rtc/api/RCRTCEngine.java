// Stand-in for RongCloud RTC (cn.rongcloud.rtc): the media engine. It joins one room at a time; joining needs
// the engine set up and the IM client connected, and yields a room with the given id and no
// remote users.
package cn.rongcloud.rtc.api;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.RongIMClient;

public class RCRTCEngine {
    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    private boolean init;
    private boolean speakerEnabled;
    private IRCRTCEngineEventListener eventListener;
    private final RCRTCMicOutputStream defaultAudioStream = new RCRTCMicOutputStream();
    private RCRTCRoom room;

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RCRTCConfig config) {
        init = true;
    }

    public void unInit() {
        init = false;
        room = null;
    }

    public void enableSpeaker(boolean enable) {
        speakerEnabled = enable;
    }

    public void registerEventListener(IRCRTCEngineEventListener listener) {
        eventListener = listener;
    }

    public void unregisterEventListener() {
        eventListener = null;
    }

    public RCRTCMicOutputStream getDefaultAudioStream() {
        return defaultAudioStream;
    }

    /** The joined room, or null. */
    RCRTCRoom getRoom() {
        return room;
    }

    public void joinRoom(String roomId, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        if (!init) {
            callback.onFailed(RTCErrorCode.RongRTCCodeEngineNotInit);
        } else if (TextUtils.isEmpty(roomId)) {
            callback.onFailed(RTCErrorCode.RongRTCCodeParameterError);
        } else if (!RongIMClient.isConnected()) {
            callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
        } else {
            // Joining another room leaves the current one.
            room = new RCRTCRoom(roomId);
            callback.onSuccess(room);
        }
    }

    public void leaveRoom(IRCRTCResultCallback callback) {
        if (room == null) {
            callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            return;
        }
        room = null;
        callback.onSuccess();
    }
}
