/*
 * Holds tightsList and the start and expiration times as strings, plus residueDay as an int.
 */
package com.dt.fifth.network.parameter.bean;

public class TightsQueryBean {
    public String tightsList;
    public String startTime;//  起始时间
    public String expirationTime;  //  结束时间
    public int residueDay;

    @Override
    public String toString() {
        // Log output is labelled TightsTime rather than the class name, so search logs for that
        // label.
        return "TightsTime{" +
                "tightsList='" + tightsList + '\'' +
                ", startTime='" + startTime + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", residueDay=" + residueDay +
                '}';
    }
}
