/*
 * Tracks recording time for a recording screen and owns the output file path. startRecording
 * resets the count and replaces any running timer with one that ticks each second on a Timer
 * thread, pushing the formatted time to the view and calling onRecordComplete once the limit is
 * reached. stopRecording cancels the timer, and deleteRecording removes the file and shows zero
 * again. The path is fixed at construction, so every recording made through one presenter goes to
 * the same file.
 */
package com.fz.lib.childbase.videopicker.presenter;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.videopicker.contract.RecordVideoContract$Presenter;
import com.fz.lib.childbase.videopicker.contract.RecordVideoContract$View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class RecordVideoPresenter extends FZBasePresenter implements RecordVideoContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int elapsedSeconds = 0;
    public final String outputPath;
    public final int maxDuration;
    public RecordVideoContract$View view;
    public Timer timer;
    public TimerTask timerTask;

    public RecordVideoPresenter(RecordVideoContract$View view, int maxDuration) {
        this.view = view;
        view.setPresenter(this);

        // 录制的输出文件地址生成
        final StringBuilder builder = new StringBuilder();
        // The file name is the current time in tenths of a second, e.g. 123456 ms gives 1234.mp4,
        // under a recorder folder in the app cache directory.
        builder.append(IFileConstants.APP_GENERATE_CACHE_DIR)
                .append(File.separator)
                .append("recorder")
                .append(File.separator)
                .append(System.currentTimeMillis() / 100)
                .append(".mp4");
        outputPath = builder.toString();
        this.maxDuration = maxDuration;
    }

    @Override
    public void startRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        elapsedSeconds = 0;
        // Cancels a timer left from an earlier start, so only one timer ticks at a time;
        // elapsedSeconds is reset first because stopRecording does not touch it.
        stopRecording();
        timer = new Timer();
        timerTask = new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28542, new Class[0], Void.TYPE).isSupported) {
                    elapsedSeconds++;
                    // Runs on the Timer's own thread, not the main thread, so the view is called
                    // from that thread.
                    view.showRecordTime(Utils.formatDuration(elapsedSeconds));

                    // -1 and 0 mean no time limit
                    if (elapsedSeconds >= maxDuration && maxDuration != -1 && maxDuration != 0) {
                        view.onRecordComplete();
                    }
                }
            }
        };
        // The first tick comes after one second, so the view first sees 1 rather than 0.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void stopRecording() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28540, new Class[0], Void.TYPE).isSupported) {
            if (timer != null) {
                // A cancelled Timer cannot be scheduled again, which is why startRecording always
                // builds a new one.
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }
    }

    @Override
    public void deleteRecording() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28541, new Class[0], Void.TYPE).isSupported) {
            // 删除录制文件
            File file = new File(outputPath);
            if (file.exists()) {
                // The File.delete result is ignored, so a failed delete still resets the shown
                // time.
                file.delete();
            }
            elapsedSeconds = 0;
            view.showRecordTime(Utils.formatDuration(elapsedSeconds));
        }
    }

    @Override
    public int getMaxDuration() {
        return maxDuration;
    }

    @Override
    public String getOutputPath() {
        return outputPath;
    }

    @Override
    public int getProgressMax() {
        // Fixed scale of 100, independent of maxDuration.
        return 100;
    }
}
