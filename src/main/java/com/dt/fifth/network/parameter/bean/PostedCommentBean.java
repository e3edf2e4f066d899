/*
 * Models a page of comments on a post. The list holds PostedComment entries, and each comment
 * carries its own replies as RemarkRef entries. Both types are Parcelable. Each Parcel constructor
 * reads fields in exactly the order its writeToParcel writes them, and a comment's reply list is
 * written and read through RemarkRef.CREATOR. Numeric and flag fields stay as strings and are
 * parsed on demand by getters that treat empty or null as zero or false.
 */
package com.dt.fifth.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dt.fifth.base.common.utils.CalendarUtil;

import java.util.List;

public class PostedCommentBean extends AllResBean {

    /**
     * Not initialized here, so it stays null until assigned. Each element is one top-level
     * comment.
     */
    public List<PostedComment> list;

    public static class PostedComment implements Parcelable {
        public String content;
        public String createTime;
        public String headImg;
        public String nickName;
        public List<RemarkRef> remarkRefList;
        public String likeNum;
        public String meLike;
        public String id;
        public String remarkRefNum;
        public String del;
        public String postedId;
        /**
         * Parses createTime as a long and formats it through CalendarUtil. Unlike the count
         * getters, there is no empty check, so a null, empty or non-numeric createTime throws
         * NumberFormatException.
         */
        public String getCreateTime() {
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }


        /**
         * Reads fields in the same order writeToParcel writes them. Any added, removed or moved
         * field must change in both places, or every later field is read into the wrong slot.
         */
        protected PostedComment(Parcel in) {
            content = in.readString();
            createTime = in.readString();
            headImg = in.readString();
            nickName = in.readString();
            // Rebuilds the reply list with RemarkRef.CREATOR, matching writeTypedList below. A
            // null list written there comes back as null here.
            remarkRefList = in.createTypedArrayList(RemarkRef.CREATOR);
            likeNum = in.readString();
            meLike = in.readString();
            id = in.readString();
            remarkRefNum = in.readString();
            del = in.readString();
            postedId = in.readString();
        }

        public static final Creator<PostedComment> CREATOR = new Creator<PostedComment>() {
            @Override
            public PostedComment createFromParcel(Parcel in) {
                return new PostedComment(in);
            }

            @Override
            public PostedComment[] newArray(int size) {
                return new PostedComment[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(headImg);
            dest.writeString(nickName);
            dest.writeTypedList(remarkRefList);
            dest.writeString(likeNum);
            dest.writeString(meLike);
            dest.writeString(id);
            dest.writeString(remarkRefNum);
            dest.writeString(del);
            dest.writeString(postedId);
        }

        /**
         * Empty or null means zero replies. Any other value must be an int string: "3" gives 3,
         * while "abc" throws NumberFormatException.
         */
        public int getRemarkRefNum() {
            return TextUtils.isEmpty(remarkRefNum) ? 0 : Integer.parseInt(remarkRefNum);
        }

        /**
         * True only when del parses to exactly 1. Empty or null gives false, and so do "0" and
         * "2".
         */
        public boolean getDel() {
            return !TextUtils.isEmpty(del) && Integer.parseInt(del) == 1;
        }

        /**
         * No-arg constructor for building an instance directly rather than from a Parcel; every
         * field starts null.
         */
        public PostedComment() {
        }

        public int getLikeNum() {
            return TextUtils.isEmpty(likeNum) ? 0 : Integer.parseInt(likeNum);
        }

        /**
         * Same rule as getDel: only the value 1 counts as true.
         */
        public boolean getMeLike() {
            return !TextUtils.isEmpty(meLike) && Integer.parseInt(meLike) == 1;
        }
    }
    /**
     * One entry in a comment's remarkRefList. It has its own CREATOR so PostedComment can write
     * and read the whole list.
     */
    public static class RemarkRef implements Parcelable {
        public String content;
        public String createTime;
        public String headImg;
        public String id;
        public String nickName;
        public String toContent;
        public String toNickName;
        public String toRemarkId;


        /**
         * Field order here must mirror writeToParcel below, just as in PostedComment.
         */
        protected RemarkRef(Parcel in) {
            content = in.readString();
            createTime = in.readString();
            headImg = in.readString();
            id = in.readString();
            nickName = in.readString();
            toContent = in.readString();
            toNickName = in.readString();
            toRemarkId = in.readString();
        }

        public static final Creator<RemarkRef> CREATOR = new Creator<RemarkRef>() {
            @Override
            public RemarkRef createFromParcel(Parcel in) {
                return new RemarkRef(in);
            }

            @Override
            public RemarkRef[] newArray(int size) {
                return new RemarkRef[size];
            }
        };

        /**
         * Like PostedComment.getCreateTime, this expects a numeric long string and throws on null
         * or empty.
         */
        public String getCreateTime() {
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(headImg);
            dest.writeString(id);
            dest.writeString(nickName);
            dest.writeString(toContent);
            dest.writeString(toNickName);
            dest.writeString(toRemarkId);
        }
    }
}
