/*
 * Play-state listener for the shared video view, keyed on raw state codes. One state detaches the
 * view from its row. Another seeks to the word's start, reposts the end-of-clip runnable, and
 * silences the recording player and any recording. A third state posts the delayed pause, marks
 * replay and shows the center play button.
 */
package com.fz.childmodule.dubbing.nwords;

import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.dubbing.nwords.presenter.FZWordsLearnPresenter;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoView;
import com.fz.childmodule.dubbing.work.works.Utils.Utils;

public class WordsLearnFragment$6 extends VideoView.SimpleOnStateChangeListener {
    public final ImageView centerPlayImage;
    public final WordsLearnFragment fragment;

    public WordsLearnFragment$6(WordsLearnFragment fragment, ImageView centerPlayImage) {
        this.fragment = fragment;
        this.centerPlayImage = centerPlayImage;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 0) {
            Utils.removeFromParent(fragment.videoView);
        } else if (playState == 3) {
            // A negative seek time or duration skips the clip timer. Otherwise the pending
            // runnable is removed before reposting, so at most one end-of-clip pause is queued.
            if (fragment.playRunnable.seekTime >= 0 && fragment.playRunnable.duration >= 0) {
                fragment.videoView.seekTo(fragment.playRunnable.seekTime);
                fragment.swipeRefreshView.removeCallbacks(fragment.playRunnable);
                fragment.swipeRefreshView.postDelayed(fragment.playRunnable, fragment.playRunnable.duration);
            }
            // Stops the recording playback and the recording, so neither overlaps the video.
            fragment.player.stop();
            ((FZWordsLearnPresenter) fragment.mPresenter).stopRecording();
        } else if (playState == 5) {
            WordsLearnFragment.resumePlayback(fragment);
            centerPlayImage.setVisibility(View.VISIBLE);
        }
    }
}
