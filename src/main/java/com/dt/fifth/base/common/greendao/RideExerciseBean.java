/*
 * Holds the totals of one ride workout as a greenDAO entity that Gson can also map to and from
 * JSON. Every field has a plain getter and setter, and all but id are public, so code can read or
 * write them directly and skip the accessors. The class does no arithmetic: averages, per-mode
 * splits and totals are stored exactly as callers pass them, with no check that they agree. Gson
 * names the JSON keys after the fields, except id, which travels as "r_id".
 */
package com.dt.fifth.base.common.greendao;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;

//骑行锻炼

@Entity
public class RideExerciseBean {

    /**
     * Stores the flag as given; the matching getter is getIsUploadSuccess rather than an
     * is-prefixed name.
     */
    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    /**
     * Neither this setter nor any other does a range check, so negative or zero values are kept as
     * passed.
     */
    public void setMileage(long mileage) {
        this.mileage = mileage;
    }

    public void setRidingTime(long ridingTime) {
        this.ridingTime = ridingTime;
    }

    public void setMaxSpeed(long maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * calorie, carbonEmission, the tread frequency fields and recyclePower are int, unlike the
     * long distance and time fields, so they are limited to the int range.
     */
    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCarbonEmission(int carbonEmission) {
        this.carbonEmission = carbonEmission;
    }

    public void setTreadFrequencyMax(int treadFrequencyMax) {
        this.treadFrequencyMax = treadFrequencyMax;
    }

    public void setTreadFrequencyAvg(int treadFrequencyAvg) {
        this.treadFrequencyAvg = treadFrequencyAvg;
    }

    public void setRecyclePower(int recyclePower) {
        this.recyclePower = recyclePower;
    }

    /**
     * The per-mode mileages from g0M through closedLoopM are independent fields; nothing in the
     * class makes them add up to mileage.
     */
    public void setG0M(long g0M) {
        this.g0M = g0M;
    }

    public void setG1M(long g1M) {
        this.g1M = g1M;
    }

    public void setG2M(long g2M) {
        this.g2M = g2M;
    }

    public void setG3M(long g3M) {
        this.g3M = g3M;
    }

    public void setWirelessM(long wirelessM) {
        this.wirelessM = wirelessM;
    }

    public void setIntervalM(long intervalM) {
        this.intervalM = intervalM;
    }

    public void setLdistanceIntervalM(long ldistanceIntervalM) {
        this.ldistanceIntervalM = ldistanceIntervalM;
    }

    public void setSteadyM(long steadyM) {
        this.steadyM = steadyM;
    }

    public void setClosedLoopM(long closedLoopM) {
        this.closedLoopM = closedLoopM;
    }

    /**
     * The per-mode durations from g0T through closedLoopT are likewise not tied to ridingTime.
     */
    public void setG0T(long g0T) {
        this.g0T = g0T;
    }

    public void setG1T(long g1T) {
        this.g1T = g1T;
    }

    public void setG2T(long g2T) {
        this.g2T = g2T;
    }

    public void setG3T(long g3T) {
        this.g3T = g3T;
    }

    public void setWirelessT(long wirelessT) {
        this.wirelessT = wirelessT;
    }

    public void setIntervalT(long intervalT) {
        this.intervalT = intervalT;
    }

    public void setLdistanceIntervalT(long ldistanceIntervalT) {
        this.ldistanceIntervalT = ldistanceIntervalT;
    }

    public void setSteadyT(long steadyT) {
        this.steadyT = steadyT;
    }

    public void setClosedLoopT(long closedLoopT) {
        this.closedLoopT = closedLoopT;
    }

    /**
     * The outdoor and indoor durations and mileages are a second split of the same ride, also
     * stored without cross-checks.
     */
    public void setOutdoorT(long outdoorT) {
        this.outdoorT = outdoorT;
    }

    public void setIndoorT(long indoorT) {
        this.indoorT = indoorT;
    }

    public void setOutdoorM(long outdoorM) {
        this.outdoorM = outdoorM;
    }

    public void setIndoorM(long indoorM) {
        this.indoorM = indoorM;
    }

    /**
     * Set directly; avgSpeed is never worked out from mileage and ridingTime.
     */
    public void setAvgSpeed(long avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    /**
     * Kept as a string with no parsing, so any format the caller chooses is stored unchanged.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The sum is stored beside treadFrequencyAvg, and neither is derived from the other, so
     * callers must keep them consistent.
     */
    public void setTreadFrequencySum(int treadFrequencySum) {
        this.treadFrequencySum = treadFrequencySum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Gson reads and writes this field under the JSON key r_id; as a boxed Long it stays null
     * until set, unlike the primitive fields, which start at 0 or false.
     */
    @SerializedName("r_id")
    private Long id;
    //里程
    public long mileage;
    //骑行时长
    public long ridingTime;
    //最快速率
    public long maxSpeed;
    //卡路里
    public int calorie;
    //碳排放
    public int carbonEmission;
    //踏频最大值
    public int treadFrequencyMax;
    //踏频平均值
    public int treadFrequencyAvg;
    ;
    //回收电量
    public int recyclePower;
    //G0模式 里程
    public long g0M;
    //G1模式 里程
    public long g1M;
    //G2模式 里程
    public long g2M;
    //G3模式 里程
    public long g3M;
    //无线模式 里程
    public long wirelessM;
    //间隔模式 里程
    public long intervalM;
    //l距离间隔模式 里程
    public long ldistanceIntervalM;
    //稳定模式 里程
    public long steadyM;
    //闭环模式 里程
    public long closedLoopM;
    //G0模式 时长
    public long g0T;
    //G1模式 时长
    public long g1T;
    //G2模式 时长
    public long g2T;
    //G3模式 时长
    public long g3T;
    //无线模式 时长
    public long wirelessT;
    //间隔模式 时长
    public long intervalT;
    //l距离间隔模式 时长
    public long ldistanceIntervalT;
    //稳定模式 时长
    public long steadyT;
    //闭环模式 时长
    public long closedLoopT;
    //户外 时长
    public long outdoorT;
    //室内 时长
    public long indoorT;
    //户外 里程
    public long outdoorM;
    //室内 里程
    public long indoorM;
    //平均速度
    public long avgSpeed;
    //设备Id
    public String bikeId;
    //生成时间
    public String createTime;
    //踏频总和
    public int treadFrequencySum;
    //用户id
    public String userId;
    //是否上传成功
    public boolean isUploadSuccess;

    /**
     * Leaves every number at 0, isUploadSuccess false, and id and the strings null; Gson uses a
     * no-arg constructor like this when one exists.
     */
    public RideExerciseBean() {
    }

    /**
     * Takes its arguments in an order that differs from the field order: isUploadSuccess comes
     * right after indoorM and before avgSpeed. The long arguments around it must line up with
     * care, because swapping two of them still compiles.
     */
    public RideExerciseBean(Long id, long mileage, long ridingTime,
            long maxSpeed, int calorie, int carbonEmission, int treadFrequencyMax,
            int treadFrequencyAvg, int recyclePower, long g0M, long g1M, long g2M,
            long g3M, long wirelessM, long intervalM, long ldistanceIntervalM,
            long steadyM, long closedLoopM, long g0T, long g1T, long g2T, long g3T,
            long wirelessT, long intervalT, long ldistanceIntervalT, long steadyT,
            long closedLoopT, long outdoorT, long indoorT, long outdoorM,
            long indoorM, boolean isUploadSuccess, long avgSpeed, String bikeId,
            String createTime, int treadFrequencySum, String userId) {
        this.id = id;
        this.mileage = mileage;
        this.ridingTime = ridingTime;
        this.maxSpeed = maxSpeed;
        this.calorie = calorie;
        this.carbonEmission = carbonEmission;
        this.treadFrequencyMax = treadFrequencyMax;
        this.treadFrequencyAvg = treadFrequencyAvg;
        this.recyclePower = recyclePower;
        this.g0M = g0M;
        this.g1M = g1M;
        this.g2M = g2M;
        this.g3M = g3M;
        this.wirelessM = wirelessM;
        this.intervalM = intervalM;
        this.ldistanceIntervalM = ldistanceIntervalM;
        this.steadyM = steadyM;
        this.closedLoopM = closedLoopM;
        this.g0T = g0T;
        this.g1T = g1T;
        this.g2T = g2T;
        this.g3T = g3T;
        this.wirelessT = wirelessT;
        this.intervalT = intervalT;
        this.ldistanceIntervalT = ldistanceIntervalT;
        this.steadyT = steadyT;
        this.closedLoopT = closedLoopT;
        this.outdoorT = outdoorT;
        this.indoorT = indoorT;
        this.outdoorM = outdoorM;
        this.indoorM = indoorM;
        // Assigned after indoorM to match its parameter slot, not its place among the fields.
        this.isUploadSuccess = isUploadSuccess;
        this.avgSpeed = avgSpeed;
        this.bikeId = bikeId;
        this.createTime = createTime;
        this.treadFrequencySum = treadFrequencySum;
        this.userId = userId;
    }

    /**
     * The getters return the stored values as they are, with no defaulting or conversion.
     */
    public long getMileage() {
        return mileage;
    }

    public long getRidingTime() {
        return ridingTime;
    }

    public long getMaxSpeed() {
        return maxSpeed;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getCarbonEmission() {
        return carbonEmission;
    }

    public int getTreadFrequencyMax() {
        return treadFrequencyMax;
    }

    public int getTreadFrequencyAvg() {
        return treadFrequencyAvg;
    }

    public int getRecyclePower() {
        return recyclePower;
    }

    public long getG0M() {
        return g0M;
    }

    public long getG1M() {
        return g1M;
    }

    public long getG2M() {
        return g2M;
    }

    public long getG3M() {
        return g3M;
    }

    public long getWirelessM() {
        return wirelessM;
    }

    public long getIntervalM() {
        return intervalM;
    }

    public long getLdistanceIntervalM() {
        return ldistanceIntervalM;
    }

    public long getSteadyM() {
        return steadyM;
    }

    public long getClosedLoopM() {
        return closedLoopM;
    }

    public long getG0T() {
        return g0T;
    }

    public long getG1T() {
        return g1T;
    }

    public long getG2T() {
        return g2T;
    }

    public long getG3T() {
        return g3T;
    }

    public long getWirelessT() {
        return wirelessT;
    }

    public long getIntervalT() {
        return intervalT;
    }

    public long getLdistanceIntervalT() {
        return ldistanceIntervalT;
    }

    public long getSteadyT() {
        return steadyT;
    }

    public long getClosedLoopT() {
        return closedLoopT;
    }

    public long getOutdoorT() {
        return outdoorT;
    }

    public long getIndoorT() {
        return indoorT;
    }

    public long getOutdoorM() {
        return outdoorM;
    }

    public long getIndoorM() {
        return indoorM;
    }

    public long getAvgSpeed() {
        return avgSpeed;
    }

    public String getBikeId() {
        return bikeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTreadFrequencySum() {
        return treadFrequencySum;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Pairs with setIsUploadSuccess; returns false on a bean built with the no-arg constructor if
     * the flag was never set.
     */
    public boolean getIsUploadSuccess() {
        return isUploadSuccess;
    }

    /**
     * May return null, for example on a bean built with the no-arg constructor before setId is
     * called.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, which clears the id again.
     */
    public void setId(Long id) {
        this.id = id;
    }


}
