package com.dt.fifth.modules.big;

import com.previewlibrary.GPreviewActivity;

/**
 * Full-screen image preview started by BaseImgQuickAdapter.startImgBigActivity; its pages are
 * BigFragment. Declared in the manifest with a translucent theme.
 */
public class BigImgActivity extends GPreviewActivity {
}
