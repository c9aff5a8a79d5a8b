/*
 * Presenter operations for merging a whole-dubbing recording into a video: starting the merge,
 * setting or adjusting a clip range, and reading the publish result and screen extras.
 */
package com.fz.childmodule.dubbing.ui.contract;

import com.fz.childmodule.dubbing.data.bean.DubWholeMergeExtra;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.lib.childbase.FZIBasePresenter;

public interface DubWholeMergeContract$Presenter extends FZIBasePresenter {
    void startMerge();
    void mergeVideo();
    void setClipRange(int start, int end);
    void adjustRange(int xDelta, int duration);
    DubbingPublishResult getPublishResult();
    DubWholeMergeExtra getExtra();
}
