/*
 * Holds the url and suffix strings for an upload, with no logic.
 */
package com.dt.fifth.network.parameter.bean;

public class UploadBean {

    public String url;
    public String suffix;

}
