/*
 * Helpers that write a string to a file as UTF-8 and read a file or stream fully into bytes or
 * text. Failures come back as false or null rather than as exceptions. Both read paths go through
 * readAll, which copies the stream in 8 KB chunks and closes it.
 */
package com.dt.fifth.base.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    /** Writes content as UTF-8, creating parent directories. False on any failure. */
    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        if (filePath == null || content == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // If the missing parent cannot be created, the method returns false before any stream is
        // opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // Closing the writer flushes the encoded text. When append is false, an existing file is
        // truncated.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Reads the whole stream as UTF-8 text and closes it; null on failure. */
    public static String readInputStream(InputStream is) {
        byte[] bytes = readAll(is);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The file's bytes, or null if it cannot be read. */
    public static byte[] readFile2BytesByStream(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            // A FileInputStream that cannot be opened, for example for lack of permission, throws
            // an IOException and yields null.
            return readAll(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream is) {
        if (is == null) {
            return null;
        }
        // The caller's stream is closed here on success and on failure alike.
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Only len bytes are copied, since the last read can fill just part of the buffer. A
            // 10000-byte file reads as 8192 bytes, then 1808.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
