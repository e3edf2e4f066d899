/*
 * Holds one displayed data item (name, unit, hint, a numeric value, an upload string, an icon
 * resource and a selected flag) and lets it travel through a Parcel. The many constructors each
 * fill a different subset. Fields a constructor skips keep their initial values: name, unit and
 * hint empty, value -10086, uploadNum null, imgId 0, clickStatu false.
 */
package com.dt.fifth.modules.car;

import android.os.Parcel;
import android.os.Parcelable;

public class CarBleBean implements Parcelable {
    public String name = "";
    public String unit = "";
    public String hint = "";
    /**
     * Stays -10086 until assigned; isEquals compares it, so two beans whose value was never set
     * match on this field.
     */
    public int value = -10086;
    /**
     * Unlike the other strings this starts as null, and toString prints it as null.
     */
    public String uploadNum;
    /**
     * 0 means no icon; CarBleAdapter then clears the row's background.
     */
    public int imgId = 0;


    public static final Parcelable.Creator<CarBleBean> CREATOR = new Parcelable.Creator<CarBleBean>() {
        @Override
        public CarBleBean createFromParcel(Parcel in) {
            return new CarBleBean(in);
        }

        @Override
        public CarBleBean[] newArray(int size) {
            return new CarBleBean[size];
        }
    };

    /**
     * Drives the enabled or dimmed row look in CarBleAdapter.
     */
    public boolean clickStatu = false;

    @Override
    public String toString() {
        return "CarBleBean{" +
                "name='" + name + '\'' +
                ", unit='" + unit + '\'' +
                ", hint='" + hint + '\'' +
                ", value=" + value +
                ", uploadNum='" + uploadNum + '\'' +
                ", imgId=" + imgId +
                ", clickStatu=" + clickStatu +
                '}';
    }

    public CarBleBean(String name, String unit, String hint, String uploadNum, int imgId) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
        this.uploadNum = uploadNum;
        this.imgId = imgId;
    }

    public CarBleBean(String name, String unit, String hint, String uploadNum) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
        this.uploadNum = uploadNum;
    }

    public CarBleBean() {
    }

    public CarBleBean(String hint, boolean clickStatu, int imgId) {
        this.hint = hint;
        this.clickStatu = clickStatu;
        this.imgId = imgId;
    }

    public CarBleBean(String hint, int imgId) {
        this.hint = hint;
        this.imgId = imgId;
    }

    public CarBleBean(String hint, boolean clickStatu) {
        this.hint = hint;
        this.clickStatu = clickStatu;
    }

    public CarBleBean(String name, String unit, String hint) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
    }

    public CarBleBean(String name, String unit, String hint, int imgId) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
        this.imgId = imgId;
    }

    public CarBleBean(String name, String unit, String hint, boolean clickStatu) {
        this.name = name;
        this.unit = unit;
        this.hint = hint;
        this.clickStatu = clickStatu;
    }

    public CarBleBean(String hint) {
        this.hint = hint;
    }

    public CarBleBean(String name, String hint) {
        this.name = name;
        this.hint = hint;
    }

    /**
     * Compares hint, name, clickStatu and value; unit, imgId and uploadNum do not affect the
     * result. The argument must be non-null, and so must this bean's hint and name, because equals
     * is called on them.
     */
    public boolean isEquals(CarBleBean carBleBean) {
        if (hint.equals(carBleBean.hint)
                && name.equals(carBleBean.name)
                && hint.equals(carBleBean.hint)
                && clickStatu == carBleBean.clickStatu
                && value == carBleBean.value)
            return true;
        return false;
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, unit, hint, uploadNum, then imgId.
     * Changing only one side misreads every field after the change.
     */
    protected CarBleBean(Parcel in) {
        this.name = in.readString();
        this.unit = in.readString();
        this.hint = in.readString();
        this.uploadNum = in.readString();
        this.imgId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(hint);
        dest.writeString(uploadNum);
        dest.writeInt(imgId);
    }
}
