package com.dt.fifth.base.common.greendao;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RideAidedBean {

    @Id
    @SerializedName(value = "r_id")
    private Long id;
    public long avgSpeed;//平均速度
    public String bikeId;//设备id
    public long calorie;//卡路里
    public long carbonEmission;//碳排放
    public String createTime;
    public long g1M;
    public int g1T;
    public long g2M;
    public int g2T;
    public long g3M;
    public int g3T;
    public long maxSpeed;//最大速度
    public long mileage;//里程
    public int ridingTime;//骑行时间
    public int treadFrequencyAvg;//平均踏频
    public int treadFrequencyMax;//最大踏频
    public int treadFrequencySum;//踏频总和
    public String userId;
    public boolean isUploadSuccess;

    @Generated(hash = 738917610)
    public RideAidedBean(Long id, long avgSpeed, String bikeId, long calorie,
            long carbonEmission, String createTime, long g1M, int g1T, long g2M,
            int g2T, long g3M, int g3T, long maxSpeed, long mileage, int ridingTime,
            int treadFrequencyAvg, int treadFrequencyMax, int treadFrequencySum,
            String userId, boolean isUploadSuccess) {
        this.id = id;
        this.avgSpeed = avgSpeed;
        this.bikeId = bikeId;
        this.calorie = calorie;
        this.carbonEmission = carbonEmission;
        this.createTime = createTime;
        this.g1M = g1M;
        this.g1T = g1T;
        this.g2M = g2M;
        this.g2T = g2T;
        this.g3M = g3M;
        this.g3T = g3T;
        this.maxSpeed = maxSpeed;
        this.mileage = mileage;
        this.ridingTime = ridingTime;
        this.treadFrequencyAvg = treadFrequencyAvg;
        this.treadFrequencyMax = treadFrequencyMax;
        this.treadFrequencySum = treadFrequencySum;
        this.userId = userId;
        this.isUploadSuccess = isUploadSuccess;
    }

    @Generated(hash = 1750612009)
    public RideAidedBean() {
    }


    public long getAvgSpeed() {
        return this.avgSpeed;
    }

    public void setAvgSpeed(long avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getBikeId() {
        return this.bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public long getCalorie() {
        return this.calorie;
    }

    public void setCalorie(long calorie) {
        this.calorie = calorie;
    }

    public long getCarbonEmission() {
        return this.carbonEmission;
    }

    public void setCarbonEmission(long carbonEmission) {
        this.carbonEmission = carbonEmission;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getG1M() {
        return this.g1M;
    }

    public void setG1M(long g1M) {
        this.g1M = g1M;
    }

    public int getG1T() {
        return this.g1T;
    }

    public void setG1T(int g1T) {
        this.g1T = g1T;
    }

    public long getG2M() {
        return this.g2M;
    }

    public void setG2M(long g2M) {
        this.g2M = g2M;
    }

    public int getG2T() {
        return this.g2T;
    }

    public void setG2T(int g2T) {
        this.g2T = g2T;
    }

    public long getG3M() {
        return this.g3M;
    }

    public void setG3M(long g3M) {
        this.g3M = g3M;
    }

    public int getG3T() {
        return this.g3T;
    }

    public void setG3T(int g3T) {
        this.g3T = g3T;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMaxSpeed() {
        return this.maxSpeed;
    }

    public void setMaxSpeed(long maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public long getMileage() {
        return this.mileage;
    }

    public void setMileage(long mileage) {
        this.mileage = mileage;
    }

    public int getRidingTime() {
        return this.ridingTime;
    }

    public void setRidingTime(int ridingTime) {
        this.ridingTime = ridingTime;
    }

    public int getTreadFrequencyAvg() {
        return this.treadFrequencyAvg;
    }

    public void setTreadFrequencyAvg(int treadFrequencyAvg) {
        this.treadFrequencyAvg = treadFrequencyAvg;
    }

    public int getTreadFrequencyMax() {
        return this.treadFrequencyMax;
    }

    public void setTreadFrequencyMax(int treadFrequencyMax) {
        this.treadFrequencyMax = treadFrequencyMax;
    }

    public boolean isUploadSuccess() {
        return this.isUploadSuccess;
    }

    public void setUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    public int getTreadFrequencySum() {
        return this.treadFrequencySum;
    }

    public void setTreadFrequencySum(int treadFrequencySum) {
        this.treadFrequencySum = treadFrequencySum;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsUploadSuccess() {
        return this.isUploadSuccess;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

}
