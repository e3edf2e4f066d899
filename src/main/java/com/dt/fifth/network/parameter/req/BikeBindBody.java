/*
 * Bind request holding carName and qrcode that can also travel in an Android Parcel.
 */
package com.dt.fifth.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自行车绑定
 */
public class BikeBindBody implements Parcelable {
    public BikeBindBody() {
    }

    public String carName;
    public String qrcode;

    /**
     * Reads carName and then qrcode, mirroring writeToParcel. Swapping the order on one side only
     * would exchange the two values without any error.
     */
    protected BikeBindBody(Parcel in) {
        carName = in.readString();
        qrcode = in.readString();
    }

    /**
     * Static factory that the Parcelable contract uses to rebuild single instances and arrays.
     */
    public static final Creator<BikeBindBody> CREATOR = new Creator<BikeBindBody>() {
        @Override
        public BikeBindBody createFromParcel(Parcel in) {
            return new BikeBindBody(in);
        }

        @Override
        public BikeBindBody[] newArray(int size) {
            return new BikeBindBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carName);
        dest.writeString(qrcode);
    }
}
