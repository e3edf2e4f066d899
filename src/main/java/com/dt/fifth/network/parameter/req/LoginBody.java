/*
 * Login request with email, phone, password and code. The constructor takes them in that order,
 * which differs from the field order.
 */
package com.dt.fifth.network.parameter.req;

public class LoginBody {
    public LoginBody(String email, String phone, String password, String code) {
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    public String email;
    public String password;
    public String code;
    public String phone;


}
