/*
 * Password change request carrying oldPassword and password, both set by the constructor.
 */
package com.dt.fifth.network.parameter.req;

/**
 * 密码修改
 */
public class UserPwdOldBody {

    public UserPwdOldBody(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }

    public String oldPassword;
    public String password;

}
