package com.fz.childmodule.dubbing.ui.contract;

import com.fz.childmodule.dubbing.data.bean.DubWholeMergeExtra;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.lib.childbase.FZIBasePresenter;
import android.content.Context;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the whole-dubbing merge and publish page: the user's recording is mixed with the
 * course's background track (volumes and reverb adjustable), previewed over the video, and
 * published.
 */
public interface DubWholeMergeContract {
    interface Presenter extends FZIBasePresenter {
        /** The data of the whole dubbing being published. */
        DubWholeMergeExtra getDubbingData();

        DubWholeMergeExtra getExtra();

        /** The publish result, which carries the sign-in state; null before publishing. */
        DubbingPublishResult getSignInfo();

        DubbingPublishResult getPublishResult();

        /** Sets the recording's volume (0-100) and replays the new mix from seekTo. */
        void changeForegroundVolume(int volume, int seekTo);

        /** Sets the background track's volume (0-100) and replays the new mix from seekTo. */
        void changeBackgroundVolume(int volume, int seekTo);

        /** Turns reverb on the recording on or off and replays the mix. */
        void switchReverb();

        void publish();
    }

    interface View extends FZIBaseView<DubWholeMergeContract.Presenter> {
        void setReverbChecked(boolean isChecked);

        /** Plays the (muted) video with the mixed audio, from seekTo milliseconds. */
        void play(String videoUrl, String mixAudioUrl, int seekTo);

        void onPublishSuccess(DubbingPreview preview);

        Context getContext();
    }
}
