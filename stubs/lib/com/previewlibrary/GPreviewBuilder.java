// Stand-in for previewlibrary (com.previewlibrary.GPreviewBuilder): collects the pictures and
// options of a full-screen preview and starts the preview activity.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final Intent intent = new Intent();
    private Class<?> activityClass = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_IMAGE_PATHS, new ArrayList<Parcelable>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * Whether a downward fling on a page leaves the preview.
     */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(GPreviewActivity.KEY_SING_FLING, isSingleFling);
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(GPreviewActivity.KEY_CLASS_NAME, fragmentClass);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    /**
     * The activity to start, GPreviewActivity or a subclass.
     */
    public GPreviewBuilder to(Class<?> className) {
        activityClass = className;
        return this;
    }

    public void start() {
        if (activity == null) {
            return;
        }
        intent.setClass(activity, activityClass);
        activity.startActivity(intent);
        // Fades the preview in. The library starts it with no window animation, because the
        // preview animates the picture itself.
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }
}
