package com.dt.fifth.base.common.utils;

import android.content.Context;

public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** Id of the drawable with this name in the app's package, 0 if there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
