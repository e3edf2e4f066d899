/*
 * Plain holder of seven public string fields, with no defaults or behaviour.
 */
package com.dt.fifth.network.parameter.bean;

public class BikeCodeBean {
    public String code;
    public String desc;
    public String descEn;
    public String modelId;
    public String name;
    public String solve;
    public String updateBy;
}
