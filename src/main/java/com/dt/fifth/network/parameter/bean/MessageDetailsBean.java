/*
 * Plain carrier of three strings, title, desc and msg, with no logic.
 */
package com.dt.fifth.network.parameter.bean;

public class MessageDetailsBean {
    public String title;
    public String desc;
    public String msg;

}
