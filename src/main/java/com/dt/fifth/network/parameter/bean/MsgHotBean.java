/*
 * Holds four counts sent as strings; each getter returns an int and falls back to 0 when its field
 * is null or empty.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

public class MsgHotBean {
    public String userMsgNum;
    public String bikeErrNum;
    public String discoverNum;
    public String notTrackDone;

    /**
     * The getter names differ from the fields: this one reads bikeErrNum, getUserNum reads
     * userMsgNum and getFoundNum reads discoverNum.
     */
    public int getBikeNum() {
        return TextUtils.isEmpty(bikeErrNum) ? 0 : Integer.parseInt(bikeErrNum);
    }

    public int getUserNum() {
        return TextUtils.isEmpty(userMsgNum) ? 0 : Integer.parseInt(userMsgNum);
    }


    public int getFoundNum() {
        return TextUtils.isEmpty(discoverNum) ? 0 : Integer.parseInt(discoverNum);
    }

    public int getNotTrackDone() {
        return TextUtils.isEmpty(notTrackDone) ? 0 : Integer.parseInt(notTrackDone);
    }
}
