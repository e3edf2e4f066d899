/*
 * Holds a post id with its read and remark counts, all as raw strings.
 */
package com.dt.fifth.network.parameter.bean;

public class PostedReadNumBean {
    public String id;
    public String readNum;
    public String remarkNum;
}
