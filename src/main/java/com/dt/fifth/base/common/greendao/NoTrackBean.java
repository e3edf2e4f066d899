package com.dt.fifth.base.common.greendao;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

@Entity
public class NoTrackBean {
    @Id(autoincrement = true)
    private Long id;
    public long date;
    public String bikeId;
    public String userId;
    public boolean isUploadSuccess;

    @Convert(converter = HistoryDataConverter.class, columnType = String.class)
    public List<HistoryData> historyDataList;

    public static class HistoryData {
        public int timeQuantum;
        public int duration;
        public int mileage;
        public int calorie;
        public int maximumSpeed;
    }

    @Generated(hash = 1532877146)
    public NoTrackBean(Long id, long date, String bikeId, String userId,
            boolean isUploadSuccess, List<HistoryData> historyDataList) {
        this.id = id;
        this.date = date;
        this.bikeId = bikeId;
        this.userId = userId;
        this.isUploadSuccess = isUploadSuccess;
        this.historyDataList = historyDataList;
    }


    @Generated(hash = 1385238996)
    public NoTrackBean() {
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getBikeId() {
        return this.bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public List<HistoryData> getHistoryDataList() {
        return this.historyDataList;
    }

    public void setHistoryDataList(List<HistoryData> historyDataList) {
        this.historyDataList = historyDataList;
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
