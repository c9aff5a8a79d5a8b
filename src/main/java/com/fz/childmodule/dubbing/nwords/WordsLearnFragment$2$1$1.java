/*
 * Callback for the microphone permission request. When permission is granted, it swaps the
 * header's audio buttons for the wave view and points the fragment's waveView at it, so amplitude
 * updates land there. It then starts recording the current word at the listener's position and
 * schedules refreshRunnable to stop the recording after 3000 ms. Cancelling does nothing.
 */
package com.fz.childmodule.dubbing.nwords;

import android.view.View;

import com.fz.childmodule.dubbing.nwords.presenter.FZWordsLearnPresenter;
import com.fz.lib.permission.FZSimplePermissionListener;

public class WordsLearnFragment$2$1$1 implements FZSimplePermissionListener {

    public final WordsLearnFragment$2$1 parent;

    public WordsLearnFragment$2$1$1(WordsLearnFragment$2$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onPermissionFinish() {

        parent.holder.waveView.setVisibility(View.VISIBLE);
        parent.holder.tipsText.setVisibility(View.VISIBLE);
        parent.holder.audioLayout.setVisibility(View.GONE);
        parent.holder.fragment.waveView = parent.holder.waveView;
        // Any earlier pending stop is removed first, so an older recording's timer cannot cut this
        // recording short.
        parent.holder.fragment.handler.removeCallbacks(parent.holder.fragment.refreshRunnable);
        ((FZWordsLearnPresenter) parent.holder.fragment.mPresenter).startRecording(parent.position, parent.holder.fragment.currentWord.word);
        parent.holder.fragment.handler.postDelayed(parent.holder.fragment.refreshRunnable, 3000);
    }

    @Override
    public void onPermissionCancle() {
    }
}
