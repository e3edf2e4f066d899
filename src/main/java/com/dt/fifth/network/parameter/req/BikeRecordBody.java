/*
 * Request holding a date string and an id, both set by the constructor.
 */
package com.dt.fifth.network.parameter.req;

/**
 * 骑行记录
 */
public class BikeRecordBody {
    public String date;
    public String id;

    public BikeRecordBody(String date, String id) {
        this.date = date;
        this.id = id;
    }
}
