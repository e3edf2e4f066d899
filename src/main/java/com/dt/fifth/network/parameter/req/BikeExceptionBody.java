/*
 * Request pairing a bikeId with a code string. The no-argument constructor leaves both null.
 */
package com.dt.fifth.network.parameter.req;

/**
 * 自行车异常上报
 */
public class BikeExceptionBody {

    public String bikeId;
    public String code;


    public BikeExceptionBody(String bikeId, String code) {
        this.bikeId = bikeId;
        this.code = code;
    }

    public BikeExceptionBody() {

    }
}
