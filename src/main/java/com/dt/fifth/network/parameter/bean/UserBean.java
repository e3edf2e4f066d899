/*
 * Holds a single token string, with no other fields or logic.
 */
package com.dt.fifth.network.parameter.bean;

public class UserBean {

    public String token;
}
