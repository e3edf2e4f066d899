/*
 * Holds one region record as strings: id, parentId, level, and the en and zh fields.
 */
package com.dt.fifth.network.parameter.bean;

public class ProvinceBean {

    public String en;
    public String id;
    public String level;
    public String parentId;
    public String zh;
}
