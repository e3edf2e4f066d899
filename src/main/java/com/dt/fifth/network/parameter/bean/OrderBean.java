/*
 * Plain carrier of three strings, productNo, source and payChannel, with no logic.
 */
package com.dt.fifth.network.parameter.bean;

public class OrderBean {
    public String productNo;
    public String source;
    public String payChannel;
}
