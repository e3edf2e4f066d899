/*
 * Parsed route response. Routes hold bounds and legs; each leg holds distance, duration, endpoints
 * and steps; each point is a lat/lng pair of doubles.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class GoogleNaviBean {
    public List<GoogleAll> routes;//路由
    public String status;//状态

    public boolean getStatus() {
        // True only when status equals "OK", ignoring case, so "ok" also passes. Null, empty or
        // any other text gives false.
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("OK");
    }

    public static class GoogleAll {
        public Bounds bounds;//范围
        public List<Legs> legs;
    }

    public static class Bounds {
        public BoundsTh northeast;//东北
        public BoundsTh southwest;//西南
    }

    public static class Legs {
        public LegsTh distance;
        public LegsTh duration;
        public BoundsTh end_location;
        public BoundsTh start_location;
        public List<Steps> steps;
    }

    public static class BoundsTh {
        public double lat;
        public double lng;
    }

    public static class Steps {
        public LegsTh distance;
        public LegsTh duration;
        public BoundsTh end_location;
        public BoundsTh start_location;
    }

    /**
     * Both text and value stay strings; nothing here parses value into a number.
     */
    public static class LegsTh {
        public String text;
        public String value;
    }


}
