/*
 * Handles a tap on the title view by starting the adapter's shared MediaPlayer when the question
 * has audio. It first creates a player if the field is null.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceInterrogative;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

public class TestSentenceInteAdaper$1 implements View.OnClickListener {
    public final TestSentenceInteAdaper adapter;

    public TestSentenceInteAdaper$1(TestSentenceInteAdaper adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mediaPlayer == null) {
            adapter.mediaPlayer = new MediaPlayer();
        }
        // Empty or null audio leaves playback alone.
        if (!TextUtils.isEmpty(adapter.questBean.audio)) {
            adapter.mediaPlayer.start();
        }
    }
}
