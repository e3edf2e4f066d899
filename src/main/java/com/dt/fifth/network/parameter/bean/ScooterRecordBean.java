/*
 * Holds a bikeId, userId and createTime as strings, with totalMileage as a long.
 */
package com.dt.fifth.network.parameter.bean;

public class ScooterRecordBean {

    public String bikeId;
    public String createTime;
    public long totalMileage;
    public String userId;
}
