/*
 * Holds the envelope fields that the response converter parses each body into first.
 */
package com.dt.fifth.network;

/**
 * Resource: {"code": 200, "msg": "...", "data": ......}
 */
@SuppressWarnings("PublicField")
public class AppResponseResult {
    public int code;
    public String msg;
    public Object data;
}
