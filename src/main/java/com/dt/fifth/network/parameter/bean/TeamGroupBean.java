/*
 * Plain holder for one group's fields, all kept as strings, with no logic.
 */
package com.dt.fifth.network.parameter.bean;

public class TeamGroupBean {

    public String cloudId;

    public String createTime;

    public String icon;

    public String id;

    public String intro;

    public String name;

    public String notice;

    public String qrCode;

    public String status;
}
