/*
 * Carries likeNum and meLike strings, filled by the two-argument constructor or assigned after the
 * empty one.
 */
package com.dt.fifth.send;

public class UpdateFountEvent {
    public String likeNum;
    public String meLike;
    public UpdateFountEvent(String likeNum, String meLike){
        this.likeNum = likeNum;
        this.meLike = meLike;
    }
    public UpdateFountEvent(){

    }
}
