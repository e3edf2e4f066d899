/*
 * Ride summary request with string totals like the track body but no point list. It adds userId,
 * ridingDate and timePeriod.
 */
package com.dt.fifth.network.parameter.req;

public class BikeTrackNotBody {

    public String userId;
    public String bikeId;
    public String ridingDate;
    public String timePeriod;
    public String ridingTime;
    public String mileage;
    public String maxSpeed;
    public String avgSpeed;
    public String calorie;
    public String carbonEmission;
    public String economyTree;


}
