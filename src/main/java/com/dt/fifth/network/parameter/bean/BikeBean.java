/*
 * Plain holder of five public string fields, with no logic.
 */
package com.dt.fifth.network.parameter.bean;

public class BikeBean {
    public String code;
    public String desc;
    public String name;
    public String read;

    public String solve;
}
