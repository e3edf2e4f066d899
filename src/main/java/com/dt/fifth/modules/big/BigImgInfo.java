/*
 * Parcelable picture entry for the preview library: it carries the url and, once setBounds is
 * called, the thumbnail's screen rectangle. writeToParcel and the Parcel constructor copy the two
 * fields in the same order, and CREATOR rebuilds instances from a parcel.
 */
package com.dt.fifth.modules.big;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture of the image preview: its url and the on-screen bounds of its thumbnail.
 */
public class BigImgInfo implements IThumbViewInfo {

    private String url;
    /**
     * Null until setBounds is called, since the url constructor leaves it unset.
     */
    private Rect mBounds;

    public BigImgInfo(String url) {
        this.url = url;
    }

    /**
     * Must read in the same order as writeToParcel writes: url first, then bounds.
     */
    protected BigImgInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    /**
     * Android's Parcelable contract requires this static CREATOR to rebuild BigImgInfo objects and
     * arrays from parcels.
     */
    public static final Creator<BigImgInfo> CREATOR = new Creator<BigImgInfo>() {
        @Override
        public BigImgInfo createFromParcel(Parcel source) {
            return new BigImgInfo(source);
        }

        @Override
        public BigImgInfo[] newArray(int size) {
            return new BigImgInfo[size];
        }
    };
}
