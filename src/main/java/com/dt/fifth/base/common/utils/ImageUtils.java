/*
 * Saves a bitmap to a path in the given compression format.
 */
package com.dt.fifth.base.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** Writes the bitmap to filePath at full quality, creating parent directories. */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        // A recycled bitmap can no longer be compressed, so it is rejected up front.
        if (src == null || src.isRecycled() || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the maximum. PNG ignores it. The result of compress is returned as
            // the outcome.
            return src.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
