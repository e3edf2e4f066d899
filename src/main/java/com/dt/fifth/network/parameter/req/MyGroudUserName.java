/*
 * Request pairing a groupId with a userNick string.
 */
package com.dt.fifth.network.parameter.req;

public class MyGroudUserName {

    public String groupId;
    public  String  userNick;

}
