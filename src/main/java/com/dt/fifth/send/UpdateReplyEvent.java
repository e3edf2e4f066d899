/*
 * Carries likeNum and meLike strings plus an int type; neither constructor sets type, so it stays
 * zero unless assigned.
 */
package com.dt.fifth.send;

public class UpdateReplyEvent {
    public String likeNum;
    public String meLike;
    public int type;
    public UpdateReplyEvent(String likeNum, String meLike){
        this.likeNum = likeNum;
        this.meLike = meLike;
    }
    public UpdateReplyEvent(){

    }
}
