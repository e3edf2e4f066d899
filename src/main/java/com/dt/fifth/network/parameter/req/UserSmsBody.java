/*
 * SMS request with code, phone, type and uuid. The constructor takes code first, unlike the field
 * order, and the empty constructor leaves all four null.
 */
package com.dt.fifth.network.parameter.req;

public class UserSmsBody {

    public UserSmsBody(String code, String phone, String type, String uuid) {
        this.code = code;
        this.phone = phone;
        this.type = type;
        this.uuid = uuid;
    }

    public UserSmsBody() {
    }

    public String code;
    public String uuid;
    public String type;
    public String phone;
}
