package com.fz.childmodule.dubbing.ui.contract;

import com.fz.childmodule.dubbing.data.bean.DubWholeMergeExtra;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.lib.childbase.FZIBasePresenter;
import android.content.Context;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract DubWholeMergeContract: its pieces (files) DubWholeMergeContract$Presenter, DubWholeMergeContract$View folded in as nested types; those files stay out of the build.
 */
public interface DubWholeMergeContract {
    /**
     * Presenter for the merge step. It owns the clip range and the publish result.
     */
    interface Presenter extends FZIBasePresenter {
        void startMerge();
        void mergeVideo();
        void setClipRange(int start, int end);
        void adjustRange(int xDelta, int duration);
        DubbingPublishResult getPublishResult();
        DubWholeMergeExtra getExtra();
    }

    interface View extends FZIBaseView<DubWholeMergeContract.Presenter> {
        void setMergeEnabled(boolean isEnabled);
        /**
         * Shows the merged video at videoPath together with its cover and a time value.
         */
        void showMergeResult(String videoPath, String coverUrl, int time);
        void showPreview(DubbingPreview dubbingPreview);
        Context getContext();
    }
}
