/*
 * Request whose constructor sets only qrcode, so carName stays null until it is assigned.
 */
package com.dt.fifth.network.parameter.req;

public class BikeQrCodeBody {
    public BikeQrCodeBody(String qrcode) {
        this.qrcode = qrcode;
    }

    public String qrcode;
    public String carName;
}
