package com.dt.fifth.network.parameter.req;

/**
 * New password set with an SMS code (PUT user/password/mobile).
 */
public class UserPasswordMobileBody {
    public String code;
    public String password;
    public String phone;

    public UserPasswordMobileBody(String code, String password, String phone) {
        this.code = code;
        this.password = password;
        this.phone = phone;
    }
}
