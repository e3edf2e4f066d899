/*
 * Paged list response that inherits the string paging fields and parsing getters of AllResBean and
 * adds a list of entries.
 */
package com.dt.fifth.network.parameter.bean;

import java.util.List;

public class BikeProduceBean extends AllResBean {
    public List<BikeProduce> list;

    /**
     * Each entry carries name, description and link strings in four suffixed variants (Cn, De, En,
     * Fr). It also has a top image, creator and time strings, and integer sort and status values,
     * with no logic.
     */
    public static class BikeProduce {
        public String createTime;
        public String creator;
        public String descCn;
        public String descDe;
        public String descEn;
        public String descFr;
        public String id;
        public String linkCn;
        public String linkDe;
        public String linkEn;
        public String linkFr;
        public String nameCn;
        public String nameDe;
        public String nameEn;
        public String nameFr;
        public int sort;
        public int status;
        public String topImg;
        public String updateTime;
        public String updater;
    }
}
