/*
 * Parcelable request with four strings: bt, btTypeId, carName and modelCode. They can be filled
 * through the four-argument constructor or set field by field.
 */
package com.dt.fifth.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

public class BikeBroadBindBody implements Parcelable {

    public String bt;
    public String btTypeId;
    public String carName;
    public String modelCode;

    /**
     * Must read in the same order writeToParcel writes: bt, btTypeId, carName, modelCode. A
     * mismatch silently shifts values between fields, because all four are strings.
     */
    protected BikeBroadBindBody(Parcel in) {
        bt = in.readString();
        btTypeId = in.readString();
        carName = in.readString();
        modelCode = in.readString();
    }

    public static final Creator<BikeBroadBindBody> CREATOR = new Creator<BikeBroadBindBody>() {
        @Override
        public BikeBroadBindBody createFromParcel(Parcel in) {
            return new BikeBroadBindBody(in);
        }

        @Override
        public BikeBroadBindBody[] newArray(int size) {
            return new BikeBroadBindBody[size];
        }
    };

    /**
     * Leaves all four fields null, for callers that assign them one at a time.
     */
    public BikeBroadBindBody() {
    }

    public BikeBroadBindBody(String bt, String btTypeId, String carName, String modelCode) {
        this.bt = bt;
        this.btTypeId = btTypeId;
        this.carName = carName;
        this.modelCode = modelCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bt);
        dest.writeString(btTypeId);
        dest.writeString(carName);
        dest.writeString(modelCode);
    }
}
