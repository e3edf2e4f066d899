/*
 * Describes available updates through top-level version fields plus two nested records, softUpdate
 * and controllerUpdate, each with its own version code, name, description and download link. The
 * outer get* helpers reach into those records and return "" or 0 when the record is null, so
 * callers need no null check on them. The nested classes keep versionCode as a string and parse
 * it, returning -1 when it is empty, while the outer versionCode is already an int.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

public class SysVersion {

    public String computerId;
    public String createBy;
    public String createTime;
    public String desc;
    public String downLink;
    public String forceUpdate;
    public String mdCode;
    public String status;
    public String type;
    public String updateBy;
    public String updateTime;
    public int updateType;
    public int versionCode;
    public String versionName;
    public SoftUpdate softUpdate;
    public ControllerUpdate controllerUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * True only when type parses to exactly 2. Empty or null gives false, and a non-numeric value
     * throws NumberFormatException.
     */
    public boolean getType() {
        return !TextUtils.isEmpty(type) && Integer.parseInt(type) == 2;
    }

    public String getDesc() {
        return desc;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Returns "" when softUpdate is null; otherwise returns its versionName, which may itself be
     * null.
     */
    public String getSoftVersion(){
        if(softUpdate!=null){
            return softUpdate.getVersionName();
        }
        return "";
    }

    /**
     * Same pattern as getSoftVersion, applied to controllerUpdate.
     */
    public String getControllerVersion(){
        if(controllerUpdate!=null){
            return controllerUpdate.getVersionName();
        }
        return "";
    }
    /**
     * Reads softUpdate.downLink directly, since SoftUpdate has no getter for it.
     */
    public String getSoftUploadLink(){
        if(softUpdate!=null){
            return softUpdate.downLink;
        }
        return "";
    }
    /**
     * Gives 0 when softUpdate is null, but -1 from SoftUpdate.getVersionCode when the record
     * exists with an empty versionCode.
     */
    public int getSoftVersionCode(){
        if(softUpdate!=null){
            return softUpdate.getVersionCode();
        }
        return 0;
    }
    public String getSoftDesc(){
        if(softUpdate!=null){
            return softUpdate.getDesc();
        }
        return "";
    }

    /**
     * Prints only the two nested records, each through its own toString; the outer fields are left
     * out.
     */
    @Override
    public String toString() {
        return "SysVersion{" +
                "controllerUpdate=" + controllerUpdate +
                ", softUpdate=" + softUpdate +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing SysVersion. Creating one by
     * hand needs an outer instance, as in outer.new ControllerUpdate().
     */
    public class ControllerUpdate{
        public String bikeModel;
        public String createBy;
        public String createTime;
        public String desc;
        public String descEn;
        public String downLink;
        public String forceUpdate;
        public String mdCode;
        public String status;
        public String updateBy;
        public String updateTime;
        public String versionCode;
        public String versionName;

        /**
         * Empty or null gives -1, which compares lower than 0 or any positive code. A non-numeric
         * value throws NumberFormatException.
         */
        public int getVersionCode(){
            return TextUtils.isEmpty(versionCode)?-1:Integer.parseInt(versionCode);
        }

        public String getDesc(){
            return desc;
        }

        public String getVersionName(){
            return versionName;
        }

        @Override
        public String toString() {
            return "ControllerUpdate{" +
                    "bikeModel='" + bikeModel + '\'' +
                    ", createBy='" + createBy + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", desc='" + desc + '\'' +
                    ", descEn='" + descEn + '\'' +
                    ", downLink='" + downLink + '\'' +
                    ", forceUpdate=" + forceUpdate +
                    ", mdCode='" + mdCode + '\'' +
                    ", status=" + status +
                    ", updateBy='" + updateBy + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", versionCode=" + versionCode +
                    ", versionName='" + versionName + '\'' +
                    '}';
        }
    }

    /**
     * Also a non-static inner class. Unlike ControllerUpdate, it has type and state fields and a
     * getType check.
     */
    public class SoftUpdate{
        public String computerModel;
        public String createBy;
        public String createTime;
        public String desc;
        public String descEn;
        public String downLink;
        public String forceUpdate;
        public String state;
        public String status;
        public String type;
        public String updateBy;
        public String updateTime;
        public String versionCode;
        public String versionName;

        /**
         * Same rule as ControllerUpdate.getVersionCode: empty or null gives -1.
         */
        public int getVersionCode(){
            return TextUtils.isEmpty(versionCode)?-1:Integer.parseInt(versionCode);
        }

        /**
         * Same rule as the outer getType: only a parsed value of 2 gives true.
         */
        public boolean getType() {
            return !TextUtils.isEmpty(type) && Integer.parseInt(type) == 2;
        }

        public String getDesc() {
            return desc;
        }

        public String getVersionName() {
            return versionName;
        }

        @Override
        public String toString() {
            return "SoftUpdate{" +
                    "computerModel='" + computerModel + '\'' +
                    ", createBy='" + createBy + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", desc='" + desc + '\'' +
                    ", descEn='" + descEn + '\'' +
                    ", downLink='" + downLink + '\'' +
                    ", forceUpdate='" + forceUpdate + '\'' +
                    ", state='" + state + '\'' +
                    ", status='" + status + '\'' +
                    ", type='" + type + '\'' +
                    ", updateBy='" + updateBy + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", versionCode='" + versionCode + '\'' +
                    ", versionName='" + versionName + '\'' +
                    '}';
        }
    }
}
