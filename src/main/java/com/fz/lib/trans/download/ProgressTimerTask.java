/*
 * Polls a SingleDownloadTask's progress on the Timer that start() schedules. Each tick turns
 * downloadedBytes and totalBytes into a percentage. Below 100 it reports that percentage. At 100
 * it stops the timers, renames the temp file to the target path, and then completes or fails the
 * task. Completion therefore depends on this timer, not on the download callback.
 */
package com.fz.lib.trans.download;

import com.fz.lib.trans.data.DownloadErrorReason;
import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SingleDownloadTask task;

    public ProgressTimerTask(SingleDownloadTask task) {
        this.task = task;

    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Float division followed by truncation: 512 of 2048 bytes gives 25, and any value above
        // 100 is clamped to 100.
        int progress = (int)((float)this.task.downloadedBytes * 1.0F / (float)this.task.totalBytes * 1.0F * 100.0F);
        progress = progress > 100 ? 100 : progress;
        FZTransLog.logDebug("LibTrans", "" + progress + "%, downloadSize : " + this.task.downloadedBytes + "_byte, totalSize : " + this.task.totalBytes);
        if (this.task.notificationBuilder != null) { // notification update, patch hook only
            // The result is ignored; the call only gives the hook a chance to act while a
            // notification builder exists.
            PatchProxy.proxy(new Object[]{this.task.taskId, progress}, this.task, AbsDownloadTask.changeQuickRedirect, false, 30587, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }

        if (progress == 100) {
            this.task.downloadedBytes = 0; // reset Byte count
            // stopTimers cancels both the Timer and this task, so no further ticks follow this
            // one.
            this.task.stopTimers();  // Done, stop updateTimers
            String tempPath = this.task.tempFile.getPath();
            String targetPath = this.task.targetFile.getPath();
            PatchProxyResult renameResult = PatchProxy.proxy(new Object[]{tempPath, targetPath, new Byte((byte) 1)}, this.task, SingleDownloadTask.changeQuickRedirect, false, 30627, new Class[]{String.class, String.class, Boolean.TYPE}, Boolean.TYPE);
            // The hook can supply the whole rename result; otherwise renameFile moves the temp
            // file onto the target path, with true passed as its third argument.
            boolean success = renameResult.isSupported ? (Boolean) renameResult.result : FZTransUtils.renameFile(tempPath, targetPath, true);
            if (success) {
                FZTransLog.logDebug("LibTrans", "临时文件修改成功");
                // Progress 100 is reported only after the rename succeeds, and complete() follows
                // it; a failed rename reports RenameError instead.
                this.task.notifyDownloading(100);
                this.task.complete();
            } else {
                FZTransLog.logError("LibTrans", "临时文件修改时发生错误");
                this.task.fail(DownloadErrorReason.RenameError);
            }

        } else {
            this.task.notifyDownloading(progress);
        }

    }
}
