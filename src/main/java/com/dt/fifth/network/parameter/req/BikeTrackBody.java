/*
 * Ride track upload in which every summary value is a string. It also carries an ordered list of
 * PointList entries, each holding latitude, longitude and timestamp strings.
 */
package com.dt.fifth.network.parameter.req;

import java.util.List;

public class BikeTrackBody {

    public String altitudeHeight;
    public String altitudeUp;
    public String avgSpeed;
    public String bikeId;
    public String calorie;
    public String carbonEmission;
    public String economyTree; // 经济树木
    public String maxSpeed;
    public String mileage;
    public String pointImg;
    public String ridingTime;
    public String startTime;

    /**
     * Stays null until assigned, because no constructor creates the list.
     */
    public List<PointList> pointList;

    public static class PointList {

        public String latitude;
        public String longitude;
        public String timestamp;

    }


}
