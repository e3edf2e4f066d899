/*
 * Offers two device helpers: reading the Mapbox access token from string resources, with an empty
 * string as the fallback, and firing a 100 ms vibration through the API that suits the running
 * platform level.
 */
package com.dt.fifth.modules.map.navi.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.dt.fifth.R;

public class Utils {

  public static String getMapboxAccessToken(Context context) {
    String accessToken = context.getString(R.string.mapbox_access_token);
    if (TextUtils.isEmpty(accessToken)) {
        return "";
    }
    return accessToken;
  }

/**
 * An instance method, unlike getMapboxAccessToken, so callers need a Utils object to use it.
 */
public void vibrate(Context context) {
  Vibrator v = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
  // VibrationEffect exists only from API 26; older releases use the millisecond overload, so both
  // branches give the same 100 ms pulse.
  if(Build.VERSION.SDK_INT >= 26) {
    v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
  } else {
    v.vibrate(100);
  }
}
}
