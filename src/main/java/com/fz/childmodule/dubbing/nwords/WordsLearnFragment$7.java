/*
 * Control-bar callback for the shared video view whose only effect is analytics. A play tap is
 * logged once as a replay after resumePlayback has set the flag, which the tap then clears;
 * otherwise it is logged as a plain play. The follow callbacks change no state.
 */
package com.fz.childmodule.dubbing.nwords;

import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitle;
import com.fz.childmodule.dubbing.nwords.videocontroller.component.VodControlView;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;

public class WordsLearnFragment$7 implements VodControlView.Callback {
    public final WordsLearnFragment fragment;

    public WordsLearnFragment$7(WordsLearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowClick(WorksFollowEntity entity) {
        VideoSubtitle item = (VideoSubtitle) fragment.adapter.getItem(fragment.selectedPosition);
    }

    @Override
    public void onFollowChanged(boolean unselected, WorksFollowEntity entity) {

    }

    @Override
    public void onPlayClick(WorksFollowEntity entity) {
        VideoSubtitle item = (VideoSubtitle) fragment.adapter.getItem(fragment.selectedPosition);
        if (fragment.replay) {
            fragment.trackClick("按钮", "重播", null);
            fragment.replay = false;
        } else {
            fragment.trackClick("按钮", "播放", null);
        }

    }
}
