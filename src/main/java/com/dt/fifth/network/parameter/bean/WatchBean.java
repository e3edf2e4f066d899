package com.dt.fifth.network.parameter.bean;

/**
 * One bindable device model from "watchList".
 */
public class WatchBean {
    public String img;//图片地址
    public int bindType;//绑定方式 1：扫码

    public String getImg() {
        return img;
    }

    public int getBindType() {
        return bindType;
    }
}
