/*
 * Holds one post's fields as raw strings with no parsing or defaults, so callers must parse
 * counts, flags and coordinates themselves.
 */
package com.dt.fifth.network.parameter.bean;

public class PostedBean {

    public String commentNum;
    public String content;
    public String createTime;
    public String headName;
    public String id;
    public String imgs;
    public String latitude;
    public String likeNum;
    public String locationAddress;
    public String longitude;
    public String meLike;
    public String nickName;
    public String userId;
    public String userType;
}
