/*
 * Feedback message request whose constructor takes feedbackId and msg and always sets msgType to
 * "1".
 */
package com.dt.fifth.network.parameter.req;

public class FeedBackMsgBody {


    public FeedBackMsgBody(String feedbackId, String msg) {
        this.feedbackId = feedbackId;
        this.msg = msg;
        this.msgType = "1";
    }

    public String feedbackId;
    public String msgType;
    public String msg;


}
