/*
 * Battery report request that keeps every value as a string.
 */
package com.dt.fifth.network.parameter.req;

public class ModelBatteryBody {

    public String bikeId;
    public String capacity;
    public String maxCapacity;
    public String residueCapacity;
    public String sn;
    public String useNum;
    public String useRate;

    /**
     * The parameters end with useRate and then useNum, the reverse of the field order, so callers
     * must pass them in that order. Each value is still assigned to its matching field.
     */
    public ModelBatteryBody(String bikeId, String capacity, String maxCapacity, String residueCapacity, String sn, String useRate, String useNum) {
        this.bikeId = bikeId;
        this.capacity = capacity;
        this.maxCapacity = maxCapacity;
        this.residueCapacity = residueCapacity;
        this.sn = sn;
        this.useNum = useNum;
        this.useRate = useRate;
    }

    public ModelBatteryBody() {
    }
}
