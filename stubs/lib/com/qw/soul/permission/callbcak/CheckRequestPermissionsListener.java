// Stand-in for SoulPermission (com.qw.soul.permission.callbcak.CheckRequestPermissionsListener):
// result of checking and, if needed, requesting several permissions.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {

    /**
     * Every permission asked for is granted.
     */
    void onAllPermissionOk(Permission[] allPermissions);

    /**
     * Called with the permissions still denied after the request.
     */
    void onPermissionDenied(Permission[] refusedPermissions);
}
