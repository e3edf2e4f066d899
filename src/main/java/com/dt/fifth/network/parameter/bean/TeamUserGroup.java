/*
 * Group record in which memberNum is the only numeric field. Every other field stays a string.
 */
package com.dt.fifth.network.parameter.bean;

public class TeamUserGroup {

    public String captain;

    public String cloudId;

    public String createTime;

    public String icon;

    public String id;

    public String intro;

    public String name;

    public int memberNum;

    public String notice;

    public String qrCode;
}
