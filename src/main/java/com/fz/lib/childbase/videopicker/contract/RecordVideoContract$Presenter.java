/*
 * Presenter side of the recording screen: timer control, deleting the recording, and its output
 * path and limits.
 */
package com.fz.lib.childbase.videopicker.contract;

import com.fz.lib.childbase.FZIBasePresenter;

public interface RecordVideoContract$Presenter extends FZIBasePresenter {
    void deleteRecording();

    String getOutputPath();

    int getProgressMax();

    void startRecording();

    void stopRecording();

    int getMaxDuration();
}
