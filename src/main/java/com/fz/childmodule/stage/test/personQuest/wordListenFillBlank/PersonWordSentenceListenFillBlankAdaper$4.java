/*
 * Replays the question's audio when the audio label is tapped. The shared audioPlayer is recreated
 * if stopAudio released it, then reset, given the question's audio source and prepared
 * synchronously before starting. Each exit path reports the click to the Sensors auto-track
 * helper.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class PersonWordSentenceListenFillBlankAdaper$4 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordSentenceListenFillBlankAdaper adapter;

    public PersonWordSentenceListenFillBlankAdaper$4(PersonWordSentenceListenFillBlankAdaper adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23499, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (adapter.audioPlayer == null) {
            adapter.audioPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to the idle state, which setDataSource needs even when a
            // sound is already loaded or playing.
            adapter.audioPlayer.reset();
            adapter.audioPlayer.setDataSource(adapter.questBean.audio);
            adapter.audioPlayer.prepare();
        } catch (IOException e) {
            // A load failure ends the click here without starting playback.
            e.printStackTrace();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (!TextUtils.isEmpty(adapter.questBean.audio)) {
            adapter.audioPlayer.start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
