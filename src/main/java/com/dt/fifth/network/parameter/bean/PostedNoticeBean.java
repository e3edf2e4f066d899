/*
 * Holds a notice count and a headImg string; getNoticeNum treats an empty or null count as zero.
 */
package com.dt.fifth.network.parameter.bean;

import android.text.TextUtils;

public class PostedNoticeBean {
    public String headImg;
    public String noticeNum;

    public int getNoticeNum() {
        return TextUtils.isEmpty(noticeNum) ? 0 : Integer.parseInt(noticeNum);
    }
}
