/*
 * Callbacks the recording presenter uses to show elapsed time and to report reaching the time
 * limit.
 */
package com.fz.lib.childbase.videopicker.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface RecordVideoContract$View extends FZIBaseView<RecordVideoContract$Presenter> {
    void showRecordTime(String formatDuration);

    void onRecordComplete();
}
