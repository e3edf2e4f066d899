/*
 * Member record that Android can pass through a Parcel. writeToParcel and the Parcel constructor
 * must handle the same six fields in the same order, or values land in the wrong fields.
 */
package com.dt.fifth.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 */
public class TeamMember implements Parcelable {

    public String headImg;
    public String type;
    public String userNick;
    public String id;
    public String userId;
    /**
     * Travels in the parcel as one byte, 1 for true and 0 for false.
     */
    public boolean check;

    public TeamMember() {

    }

    @Override
    public String toString() {
        return "TeamMember{" +
                "headImg='" + headImg + '\'' +
                ", type='" + type + '\'' +
                ", userNick='" + userNick + '\'' +
                ", id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", check=" + check +
                '}';
    }

    /**
     * Reads five strings and then one byte, in exactly the order writeToParcel writes them. Any
     * nonzero byte makes check true.
     */
    protected TeamMember(Parcel in) {
        headImg = in.readString();
        type = in.readString();
        userNick = in.readString();
        id = in.readString();
        userId = in.readString();
        check = in.readByte() != 0;
    }

    /**
     * Static factory that the Parcelable contract looks up to rebuild single instances and arrays.
     */
    public static final Creator<TeamMember> CREATOR = new Creator<TeamMember>() {
        @Override
        public TeamMember createFromParcel(Parcel in) {
            return new TeamMember(in);
        }

        @Override
        public TeamMember[] newArray(int size) {
            return new TeamMember[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImg);
        dest.writeString(type);
        dest.writeString(userNick);
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
