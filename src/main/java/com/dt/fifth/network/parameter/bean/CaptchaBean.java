/*
 * Holds an image string and a uuid string delivered together, with no logic.
 */
package com.dt.fifth.network.parameter.bean;

public class CaptchaBean {
    public String img;
    public String uuid;
}
