/*
 * Runnable that pauses the fragment's shared video view; resumePlayback posts it with a 200 ms
 * delay.
 */
package com.fz.childmodule.dubbing.nwords;

public class WordsLearnFragment$13 implements Runnable {
    public final WordsLearnFragment fragment;

    public WordsLearnFragment$13(WordsLearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.videoView.pause();
    }
}
