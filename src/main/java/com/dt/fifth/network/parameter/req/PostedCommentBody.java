/*
 * Comment request whose constructor takes content, postedId, remarkId and toRemarkId in the same
 * order as the fields.
 */
package com.dt.fifth.network.parameter.req;

public class PostedCommentBody {

    public PostedCommentBody(String content, String postedId, String remarkId, String toRemarkId) {
        this.content = content;
        this.postedId = postedId;
        this.remarkId = remarkId;
        this.toRemarkId = toRemarkId;
    }

    public String content;
    public String postedId;
    public String remarkId;
    public String toRemarkId;

}
