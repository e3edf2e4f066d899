// Stand-in for SoulPermission (com.qw.soul.permission.bean.Permissions): the names of the
// permissions asked for in one request.
package com.qw.soul.permission.bean;

public class Permissions {

    private final String[] permissions;

    private Permissions(String[] permissions) {
        this.permissions = permissions;
    }

    public static Permissions build(String... permissions) {
        return new Permissions(permissions == null ? new String[0] : permissions.clone());
    }

    public String[] getPermissionsString() {
        return permissions.clone();
    }
}
