/*
 * Models a page of stores as a list of Store entries. Each entry is a Parcelable with 28 string
 * fields covering contact details, location, score, images and one value per weekday. Getters
 * parse those strings or give them defaults on demand, build a sized cover path, and format
 * distance into a localized string whose unit depends on Global.isKm(). The Parcel constructor and
 * writeToParcel share one fixed field order.
 */
package com.dt.fifth.network.parameter.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dt.fifth.R;
import com.dt.fifth.base.common.utils.DataUtils;
import com.dt.fifth.modules.main.Global;

import java.util.List;

public class StoreBean extends AllResBean {

    /**
     * Not initialized here, so it stays null until assigned.
     */
    public List<Store> list;

    public static class Store implements Parcelable {

        public String active;
        public String address;
        public String contact;
        public String contactEmail;
        public String contactPhone;
        public String cover;
        public String desc;
        public String distance;
        public String endDate;
        public String id;
        public String imgs;
        public String labels;
        public String latitude;
        public String longitude;
        public String manager;
        public String name;
        public String orderNum;
        public String rescuePhone;
        public String score;
        public String startDate;
        public String monday;
        public String tuesday;
        public String wednesday;
        public String thursday;
        public String friday;
        public String saturday;
        public String sunday;
        public String website;

        /**
         * Returns "" for a null or empty id, so callers never get null.
         */
        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        /**
         * Inserts "wxh/" right after the last slash in cover. For example, "a/b/c.jpg" with w 200
         * and h 100 gives "a/b/200x100/c.jpg". With no slash, lastIndexOf returns -1, so the text
         * goes at index 0. A null cover throws NullPointerException in the StringBuilder
         * constructor.
         */
        public String getCoverImg(int w, int h) {
            StringBuilder sb = new StringBuilder(cover);
            sb.insert(sb.lastIndexOf("/") + 1, w + "x" + h + "/");
            return sb.toString();
        }

        /**
         * Empty or null gives 0. A non-numeric string throws NumberFormatException.
         */
        public double getLatitude() {
            return TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
        }

        public double getLongitude() {
            return TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
        }

        /**
         * An empty or null distance becomes 0 and so takes the below-1 branch.
         */
        public String getDistanceStr(Context context) {
            float distanceF = TextUtils.isEmpty(distance) ? 0 : Float.parseFloat(distance);
            // For example, "0.25" gives 0.25, which is below 1, so cm becomes 250.
            if (distanceF < 1) {
                float cm = distanceF * 1000;
                // If Global.isKm() is true, 250 fills ble_unit_type_o9; otherwise 250 * 3.28 = 820
                // fills ble_unit_type_16.
                return Global.isKm() ? context.getString(R.string.ble_unit_type_o9, cm) : context.getString(R.string.ble_unit_type_16, cm * 3.28);
            }
            // At 1 or more, the isKm branch passes distanceF directly, so "2.5" gives 2.5 to
            // ble_unit_type_o8. The other branch parses distance again and converts it with
            // DataUtils.getMph.
            return Global.isKm() ? context.getString(R.string.ble_unit_type_o8, distanceF) : context.getString(R.string.ble_unit_type_15, DataUtils.getMph(Float.parseFloat(distance)));
        }

        public String getImgs() {
            return TextUtils.isEmpty(imgs) ? "" : imgs;
        }

        /**
         * Returns a boxed Float. In the conditional, the int 0 is promoted to float, so empty or
         * null gives 0.0f.
         */
        public Float getScore() {
            return TextUtils.isEmpty(score) ? 0 : Float.parseFloat(score);
        }

        /**
         * Reads all 28 fields in the order writeToParcel writes them. A field that changes in one
         * method must change at the same position in the other.
         */
        protected Store(Parcel in) {
            active = in.readString();
            address = in.readString();
            contact = in.readString();
            contactEmail = in.readString();
            contactPhone = in.readString();
            cover = in.readString();
            desc = in.readString();
            distance = in.readString();
            endDate = in.readString();
            id = in.readString();
            imgs = in.readString();
            labels = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            manager = in.readString();
            name = in.readString();
            orderNum = in.readString();
            rescuePhone = in.readString();
            score = in.readString();
            startDate = in.readString();
            monday = in.readString();
            tuesday = in.readString();
            wednesday = in.readString();
            thursday = in.readString();
            friday = in.readString();
            saturday = in.readString();
            sunday = in.readString();
            website = in.readString();
        }

        public static final Creator<Store> CREATOR = new Creator<Store>() {
            @Override
            public Store createFromParcel(Parcel in) {
                return new Store(in);
            }

            @Override
            public Store[] newArray(int size) {
                return new Store[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(active);
            dest.writeString(address);
            dest.writeString(contact);
            dest.writeString(contactEmail);
            dest.writeString(contactPhone);
            dest.writeString(cover);
            dest.writeString(desc);
            dest.writeString(distance);
            dest.writeString(endDate);
            dest.writeString(id);
            dest.writeString(imgs);
            dest.writeString(labels);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(manager);
            dest.writeString(name);
            dest.writeString(orderNum);
            dest.writeString(rescuePhone);
            dest.writeString(score);
            dest.writeString(startDate);
            dest.writeString(monday);
            dest.writeString(tuesday);
            dest.writeString(wednesday);
            dest.writeString(thursday);
            dest.writeString(friday);
            dest.writeString(saturday);
            dest.writeString(sunday);
            dest.writeString(website);
        }
    }
}
