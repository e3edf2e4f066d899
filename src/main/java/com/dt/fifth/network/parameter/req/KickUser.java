/*
 * Request naming a roomId and a userId, with only the default constructor.
 */
package com.dt.fifth.network.parameter.req;

/**
 * 踢人
 */
public class KickUser {

    public String roomId;
    public String userId;
}
