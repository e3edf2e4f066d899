package com.dt.fifth.modules.h5;

import com.dt.fifth.R;

/**
 * Web page explaining how to ride with the Go screen, from GoAllActivity's course prompt and the
 * My tab. It takes no extras.
 */
public class GoCourseH5Activity extends H5Activity {

    @Override
    protected String url() {
        return h5BaseUrl() + "course";
    }

    @Override
    protected CharSequence pageTitle() {
        return getString(R.string.go_course);
    }
}
