/*
 * Prompt dialog whose title and message come from string resources and whose confirm button sends
 * the user to the system location settings screen. The listener is set in the constructor, so
 * every instance behaves the same way.
 */
package com.dt.fifth.modules.dialog;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;

/**
 * Tells the user that the location service is off; confirm opens the system location settings.
 */
public class GpsOpenNoticeDialog extends PromptDialog {

    public GpsOpenNoticeDialog(FragmentActivity activity) {
        super(activity);
        setTitleStr(activity.getString(R.string.gps_open_title));
        setMsg(activity.getString(R.string.gps_open_notice));
        setOnPromptClickListener(new OnPromptClickListener() {
            @Override
            public void onPromptCancel() {
            }

            @Override
            public void onPromptConfirm() {
                // Settings.ACTION_LOCATION_SOURCE_SETTINGS opens the system screen for turning
                // location on; mActivity is the activity held by PromptDialog.
                mActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
    }
}
