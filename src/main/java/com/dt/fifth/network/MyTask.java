/*
 * Wraps one okdownload task built from a URL, a target folder and a file name. Status, the file,
 * enqueueing, cancelling and progress all go through that single task.
 */
package com.dt.fifth.network;

import com.dt.fifth.base.common.utils.PathUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.io.File;

public class MyTask {
    private DownloadTask task;

    /**
     * The two-string form saves into PathUtils.getCacheFile(), using the second string as the file
     * name.
     */
    public MyTask(String url, String url2) {
        this(url, PathUtils.getCacheFile(), url2);
    }

    public MyTask(String url, File fatherFile, String childFile) {
        // Progress callbacks come at most every 16 ms. A file already marked complete is
        // downloaded again rather than skipped. A single connection keeps the download in one
        // block.
        task = new DownloadTask.Builder(url, fatherFile)
                .setFilename(childFile)
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build();
    }

    public boolean isDownCompleted() {
        // Compares the status that StatusUtil reports for this task against COMPLETED.
        return StatusUtil.getStatus(task).equals(StatusUtil.Status.COMPLETED);
    }

    public File getDownFile() {
        return task.getFile();
    }

    public void enqueue(MyDownLoadListener downLoadListener) {
        task.enqueue(downLoadListener);
    }

    public void cancelDown() {
        task.cancel();
    }

    /**
     * Downloaded fraction scaled to maxProgress, 0 when nothing is known yet.
     */
    public int getDownProgress(int maxProgress) {
        BreakpointInfo breakpointInfo = StatusUtil.getCurrentInfo(task);
        if (breakpointInfo == null) {
            return 0;
        } else {
            long current = breakpointInfo.getTotalOffset();
            long total = breakpointInfo.getTotalLength();
            if (total == 0) {
                return 0;
            } else {
                // The float division keeps the fraction and the int cast truncates; for example,
                // 300 of 1200 with maxProgress 100 gives 25.
                return (int) (((float) current) / total * maxProgress);
            }
        }
    }
}
