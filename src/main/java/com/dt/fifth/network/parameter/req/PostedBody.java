/*
 * Post request whose constructor fills content and imgs and sets latitude, longitude and
 * locationAddress to empty strings rather than null.
 */
package com.dt.fifth.network.parameter.req;

public class PostedBody {
    public PostedBody(String content, String imgs) {
        this.content = content;
        this.imgs = imgs;
        this.latitude = "";
        this.locationAddress = "";
        this.longitude = "";
    }

    public String content;
    public String imgs;
    public String latitude;
    public String locationAddress;
    public String longitude;


}
