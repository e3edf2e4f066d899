/*
 * Holds a sign value and a timeStamp, both as plain strings.
 */
package com.dt.fifth.network.parameter.bean;

public class ReqSign {
    public String sign;
    public String timeStamp;
}
