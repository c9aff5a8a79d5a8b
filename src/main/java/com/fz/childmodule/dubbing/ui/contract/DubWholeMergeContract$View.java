/*
 * Callbacks through which the merge presenter reports to its screen: enabling the merge action,
 * showing the merged video path, cover and time, and showing a preview.
 */
package com.fz.childmodule.dubbing.ui.contract;

import android.content.Context;

import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.lib.childbase.FZIBaseView;

public interface DubWholeMergeContract$View extends FZIBaseView<DubWholeMergeContract$Presenter> {
    void setMergeEnabled(boolean isEnabled);
    void showMergeResult(String videoPath, String coverUrl, int time);
    void showPreview(DubbingPreview dubbingPreview);
    Context getContext();
}
