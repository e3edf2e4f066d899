// Stand-in for RongCloud RTC (cn.rongcloud.rtc): the error codes RTC calls fail with.
package cn.rongcloud.rtc.base;

public enum RTCErrorCode {
    RongRTCCodeOK(0, "OK"),
    RongRTCCodeParameterError(50002, "parameter error"),
    RongRTCCodeEngineNotInit(50003, "engine not initialised"),
    RongRTCCodeIMError(50004, "IM not connected"),
    RongRTCCodeNotInRoom(50005, "not in a room"),
    RongRTCCodeSignalServerNotConnect(50006, "signal server not connected"),
    UNKNOWN(-1, "unknown error");

    private final int value;
    private final String reason;

    RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }

    /** The code with this value; UNKNOWN when there is none. */
    public static RTCErrorCode valueOf(int value) {
        for (RTCErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return UNKNOWN;
    }
}
