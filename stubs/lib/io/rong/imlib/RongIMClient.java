// Stand-in for RongCloud IM (io.rong.imlib): the sign-in to the IM service that the RTC engine
// needs. connect takes the token's user id from the token itself (the text before its first '@',
// or the whole token when it has none); a blank token is refused, and so is any connect before init
// has set an app key. One connection at a time.
package io.rong.imlib;

import android.content.Context;
import android.text.TextUtils;

public class RongIMClient {

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT,
        RC_CONN_APP_KEY_NOT_SET,
        RC_CONNECTION_EXIST
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {

        /** @param userId the user id the token stands for */
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    private static RongIMClient current;
    private static String appKey;

    private RongIMClient() {
    }

    /** Sets the app key that connections sign in under. */
    public static synchronized void init(Context context, String key) {
        appKey = key;
    }

    public static synchronized RongIMClient connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(appKey)) {
            callback.onError(ConnectionErrorCode.RC_CONN_APP_KEY_NOT_SET);
            return new RongIMClient();
        }
        if (current != null) {
            callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
            return current;
        }
        String userId = token == null ? "" : token.trim();
        int at = userId.indexOf('@');
        if (at >= 0) {
            userId = userId.substring(0, at);
        }
        if (TextUtils.isEmpty(userId)) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return new RongIMClient();
        }
        current = new RongIMClient();
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(userId);
        return current;
    }

    /** Whether a connection is open (the RTC engine stand-in asks this before joining). */
    public static synchronized boolean isConnected() {
        return current != null;
    }

    public void disconnect() {
        synchronized (RongIMClient.class) {
            if (current == this) {
                current = null;
            }
        }
    }
}
