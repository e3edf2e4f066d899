/*
 * Abstract okdownload listener that turns the library's callbacks into three simpler hooks for
 * subclasses: a percentage progress, a completion and an optional error. The total length from
 * infoReady is stored in a field and reused by each progress callback to scale the byte offset
 * into a percentage. The connection, block and start callbacks are left empty. taskEnd logs the
 * end cause and picks which hook to call.
 */
package com.dt.fifth.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dt.fifth.base.common.utils.LogUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

public abstract class MyDownLoadListener extends DownloadListener4WithSpeed {

    /**
     * Set only by infoReady and read by progress, so the percentage depends on infoReady having
     * run for the task before progress arrives.
     */
    private long totalLength;

    @Override
    public void infoReady(DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        totalLength = info.getTotalLength();
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        // The float cast keeps the fraction before scaling; for example, an offset of 512 with a
        // total of 2048 gives 25.0.
        float progress = currentOffset / (float) totalLength * 100;
        progress(task, progress);
    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        // Only a completed end reaches completed(task); a cancelled end is logged and reaches no
        // subclass hook.
        if (cause == EndCause.COMPLETED) {
            LogUtils.e("MyDownLoadListener", "成功");
            completed(task);
        } else if (cause == EndCause.CANCELED) {
            LogUtils.e("MyDownLoadListener", "取消");
        } else {
            LogUtils.e("MyDownLoadListener", "错误");
            // The underlying exception may be absent, so it is printed only when present.
            if (realCause != null) {
                realCause.printStackTrace();
            }
            // Every end cause other than completed or cancelled lands here; error() does nothing
            // unless a subclass overrides it.
            error();
        }
    }

    /**
     * 进度
     * @param task task
     * @param progress 进度值
     */
    public abstract void progress(@NonNull DownloadTask task, float progress);

    /**
     * 完成
     * @param task 任务
     */
    public abstract void completed(DownloadTask task);

    /**
     * 失败
     */
    public void error() {

    }
}
