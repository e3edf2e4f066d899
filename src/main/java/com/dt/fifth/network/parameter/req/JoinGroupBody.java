/*
 * Request holding userId, numCode and an int type, all set field by field.
 */
package com.dt.fifth.network.parameter.req;

public class JoinGroupBody {
    public String userId;
    public String numCode;
    public int type;

}
