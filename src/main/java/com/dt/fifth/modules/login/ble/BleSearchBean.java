/*
 * Holds one scan match: model name from the model list, device MAC, model code, and the type read
 * from the advertisement.
 */
package com.dt.fifth.modules.login.ble;

public class BleSearchBean {

    public String modelName;
    public String address;
    public String code;
    public String type;

    public BleSearchBean(String modelName, String address, String code, String type) {
        this.modelName = modelName;
        this.address = address;
        this.code = code;
        this.type = type;
    }

    public BleSearchBean() {
    }
}
