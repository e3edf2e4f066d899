/*
 * Reads the app configuration's current locale and tests its language code.
 */
package com.dt.fifth.base.common.utils;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * The language the app's resources are shown in.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    public static Locale getCurrentLocale() {
        Configuration config = Utils.getApp().getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, the configuration holds a list of locales. The first one is the one in
            // use.
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    public static boolean isZhText() {
        // Only the language part is compared, so zh-CN and zh-TW both give true.
        return "zh".equals(getCurrentLocale().getLanguage());
    }

    public static boolean isDeText() {
        return "de".equals(getCurrentLocale().getLanguage());
    }

    public static boolean isFrText() {
        return "fr".equals(getCurrentLocale().getLanguage());
    }
}
