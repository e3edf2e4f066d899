package com.dt.fifth.modules.h5;

/**
 * Web page of a scooter manual, from M2CarActivity: extra "type" 0 safe driving, 1 adjustment and
 * repair; extra "title" is the title bar text.
 */
public class pdfH5Activity extends H5Activity {

    @Override
    protected String url() {
        return h5BaseUrl() + (type == 1 ? "manual/repair" : "manual/safe-driving");
    }

    @Override
    protected CharSequence pageTitle() {
        String title = getIntent().getStringExtra("title");
        return title == null ? "" : title;
    }
}
