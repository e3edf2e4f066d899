/*
 * Feedback request whose constructor fills desc, imgs and type and always sets title to an empty
 * string.
 */
package com.dt.fifth.network.parameter.req;

public class FeedBackBody {
    public FeedBackBody(String desc, String imgs, String type) {
        this.desc = desc;
        this.imgs = imgs;
        this.title = "";
        this.type = type;
    }

    public String desc;
    public String imgs;
    public String title;
    public String type;
}
