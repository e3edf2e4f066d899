package com.dt.fifth.base.common.utils;

import java.util.ArrayList;

/**
 * Holds only the permission-result callback contract; it has no request logic of its own.
 */
public class JMPermissions {
    /**
     * Request permissions listener
     */
    public interface OnRequestPermissionsListener {
        /**
         * All permissions granted
         *
         * @param callback Callback {@code T}
         * @param <T>      Callback type
         */
        <T> void onAllPermissionsGranted(T callback);

        /**
         * Permissions denied
         *
         * @param deniedPermissions       Denied permissions {@code ArrayList}
         * @param forever Request denied with never asking
         */
        void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> forever);
    }
}
