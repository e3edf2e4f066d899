/*
 * Ranking response pairing the caller's own entry with a paged list of other entries. Numbers
 * arrive as strings, and getters parse them, treating null or empty as zero.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class BikeRankBean {
    public Me me;
    public RankPage rankPage;

    public static class Me {
        public String headName;
        public String mileage;
        public String nickName;
        public String rank;
        public String up;

        public boolean getUp() {
            // True only when up is non-empty and parses to zero or more, so "0" gives true and
            // "-3" gives false; non-numeric text throws NumberFormatException.
            return !TextUtils.isEmpty(up) && Double.parseDouble(up) >= 0;
        }

        public double getMileage() {
            return TextUtils.isEmpty(mileage) ? 0 : Double.parseDouble(mileage);
        }
    }

    /**
     * Reuses the AllResBean paging fields, so page number and size default the same way.
     */
    public static class RankPage extends AllResBean {
        public List<RankPageList> list;
    }

    public static class RankPageList {
        public String headName;
        public String mileage;
        public String nickName;

        public double getMileage() {
            return TextUtils.isEmpty(mileage) ? 0 : Double.parseDouble(mileage);
        }
    }
}
