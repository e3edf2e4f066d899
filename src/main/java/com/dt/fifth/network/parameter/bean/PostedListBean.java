/*
 * Models a page of posts as a list of PostedList entries. Each entry is a Parcelable carrying the
 * post fields of PostedBean plus backImg and readNum. The fields stay as strings, and getters
 * convert counts and flags on demand, defaulting to 0, false or an empty string when a value is
 * empty or null. The Parcel constructor and writeToParcel handle all sixteen fields in one fixed
 * order, which both must keep.
 */
package com.dt.fifth.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class PostedListBean extends AllResBean {

    public List<PostedList> list;

    public static class PostedList implements Parcelable {
        public String commentNum;
        public String content;
        public String createTime;
        public String headName;
        public String id;

        public String imgs;
        public String latitude;
        public String likeNum;
        public String locationAddress;
        public String longitude;
        public String meLike;
        public String nickName;
        public String userId;
        public String userType;
        public String backImg;
        public String readNum;

        /**
         * Empty or null gives 0. Any other value must parse as an int, or NumberFormatException is
         * thrown.
         */
        public int getReadNum() {
            return TextUtils.isEmpty(readNum) ? 0 : Integer.parseInt(readNum);
        }

        /**
         * Returns "" instead of null, so callers always get a non-null string.
         */
        public String getImgs() {
            return TextUtils.isEmpty(imgs) ? "" : imgs;
        }

        /**
         * Defaults to 1, not 0, when userType is empty or null. A set value is parsed as an int,
         * so "2" gives 2.
         */
        public int getUserType() {
            return TextUtils.isEmpty(userType) ? 1 : Integer.parseInt(userType);
        }

        public int getLikeNum() {
            return TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum);
        }

        /**
         * True only when meLike parses to exactly 1.
         */
        public boolean getMeLike() {
            return !TextUtils.isEmpty(meLike) && Integer.parseInt(meLike) == 1;
        }

        public int getCommentNum() {
            return TextUtils.isEmpty(commentNum) ? 0 : Integer.parseInt(commentNum);
        }

        /**
         * There is no empty check, so a null or empty createTime throws NumberFormatException from
         * Long.parseLong.
         */
        public String getCreateTime() {
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }

        /**
         * Reads in the exact order writeToParcel writes, with backImg and readNum last. A new
         * field has to go at the same position in both methods.
         */
        protected PostedList(Parcel in) {
            commentNum = in.readString();
            content = in.readString();
            createTime = in.readString();
            headName = in.readString();
            id = in.readString();
            imgs = in.readString();
            latitude = in.readString();
            likeNum = in.readString();
            locationAddress = in.readString();
            longitude = in.readString();
            meLike = in.readString();
            nickName = in.readString();
            userId = in.readString();
            userType = in.readString();
            backImg = in.readString();
            readNum = in.readString();
        }

        public static final Creator<PostedList> CREATOR = new Creator<PostedList>() {
            @Override
            public PostedList createFromParcel(Parcel in) {
                return new PostedList(in);
            }

            @Override
            public PostedList[] newArray(int size) {
                return new PostedList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(commentNum);
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(headName);
            dest.writeString(id);
            dest.writeString(imgs);
            dest.writeString(latitude);
            dest.writeString(likeNum);
            dest.writeString(locationAddress);
            dest.writeString(longitude);
            dest.writeString(meLike);
            dest.writeString(nickName);
            dest.writeString(userId);
            dest.writeString(userType);
            dest.writeString(backImg);
            dest.writeString(readNum);
        }
    }
}
