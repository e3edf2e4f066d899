/*
 * Model configuration with a list of gear entries; getters parse the numeric strings.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class ModelConfBean {
    public String code;
    public String name;
    public List<GearList> gearList;

    public int getCode() {
        // Null or empty code gives -1; otherwise the parsed int, and non-numeric text throws.
        return TextUtils.isEmpty(code) ? -1 : Integer.parseInt(code);
    }

    /**
     * viewGear is read raw; only def and computerGear have parsing getters, which give 0 for null
     * or empty text.
     */
    public static class GearList {
        public String def;
        public String viewGear;
        public String computerGear;

        public int getDef() {
            return TextUtils.isEmpty(def) ? 0 : Integer.parseInt(def);
        }

        public int getComputerGear() {
            return TextUtils.isEmpty(computerGear) ? 0 : Integer.parseInt(computerGear);
        }
    }

}
