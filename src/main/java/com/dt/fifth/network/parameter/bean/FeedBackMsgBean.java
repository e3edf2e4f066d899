/*
 * Plain carrier of four strings for one feedback message, with no logic.
 */
package com.dt.fifth.network.parameter.bean;

public class FeedBackMsgBean {
    public String msgType;
    public String createTime;
    public String msg;
    public String feedbackId;
}
