/*
 * Request pairing a phone with a code.
 */
package com.dt.fifth.network.parameter.req;

public class VerifyMobileBody {
    public String code;
    public String phone;

    /**
     * Takes phone before code, the reverse of the field order.
     */
    public VerifyMobileBody(String phone, String code) {
        this.code = code;
        this.phone = phone;
    }

    public VerifyMobileBody() {
    }
}
