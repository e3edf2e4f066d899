// Stand-in for previewlibrary (com.previewlibrary.loader.MySimpleTarget): how a loader reports
// the outcome of loading one preview picture.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
