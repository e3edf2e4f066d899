/*
 * Registration request holding email, password and profile fields, which can be written to and
 * read from an Android Parcel.
 */
package com.dt.fifth.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterBody implements Parcelable {

    public String birthday;
    public String city;
    public String country;
    public String email;
    public int gender;
    public String password;

    public RegisterBody(String birthday, String city, String country, String email, int gender, String password) {
        this.birthday = birthday;
        this.city = city;
        this.country = country;
        this.email = email;
        this.gender = gender;
        this.password = password;
    }


    /**
     * Reads five strings and one int in the order writeToParcel writes them, with gender read by
     * readInt between email and password. Changing the order on one side only corrupts every field
     * after the change.
     */
    protected RegisterBody(Parcel in) {
        birthday = in.readString();
        city = in.readString();
        country = in.readString();
        email = in.readString();
        gender = in.readInt();
        password = in.readString();
    }

    /**
     * Writes gender with writeInt so it stays an int. The sequence birthday, city, country, email,
     * gender, password is the layout that the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthday);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(email);
        dest.writeInt(gender);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory that the Parcelable contract uses to rebuild single instances and arrays.
     */
    public static final Creator<RegisterBody> CREATOR = new Creator<RegisterBody>() {
        @Override
        public RegisterBody createFromParcel(Parcel in) {
            return new RegisterBody(in);
        }

        @Override
        public RegisterBody[] newArray(int size) {
            return new RegisterBody[size];
        }
    };
}
