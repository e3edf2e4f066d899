/*
 * Plain data for one row of three name, value and unit cells, read by PagetView2Adapter.
 */
package com.dt.fifth.modules.car;

public class PageView2ItemBean {
    public String leftName;
    public String leftValue;
    public String leftUnit;

    public String centerName;
    public String centerValue;
    public String centerUnit;

    public String rightName;
    public String rightValue;
    public String rightUnit;
}
