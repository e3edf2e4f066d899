// Stand-in for SoulPermission (com.qw.soul.permission.callbcak.CheckRequestPermissionListener):
// result of checking and, if needed, requesting one permission.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionListener {

    void onPermissionOk(Permission permission);

    void onPermissionDenied(Permission permission);
}
