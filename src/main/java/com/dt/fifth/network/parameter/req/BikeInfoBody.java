/*
 * Request carrying a carName and an id, both set by its single constructor.
 */
package com.dt.fifth.network.parameter.req;

/**
 * 解绑自行车  设置自行车
 */
public class BikeInfoBody {

    public String carName;
    public String id;

    public BikeInfoBody(String carName, String id) {
        this.carName = carName;
        this.id = id;
    }
}
