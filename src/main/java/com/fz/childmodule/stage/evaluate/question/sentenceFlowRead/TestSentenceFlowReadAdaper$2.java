/*
 * Replays the question's prompt audio when the title is tapped. It reuses the adapter's
 * MediaPlayer, or creates one after stopPlayback has released it, loads quest.audio and starts
 * playback once asynchronous preparation completes.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFlowRead;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import java.io.IOException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TestSentenceFlowReadAdaper$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestSentenceFlowReadAdaper adapter;

    public TestSentenceFlowReadAdaper$2(TestSentenceFlowReadAdaper adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When PatchProxy reports the call as handled, only the click tracking runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22344, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
        // After stopPlayback the player is null; a new one is created and the data source is set
        // and prepared here before playing.
        if (adapter.mediaPlayer == null) {
            adapter.mediaPlayer = new MediaPlayer();
                }
        // With no audio URL the tap does nothing beyond tracking.
        if (!TextUtils.isEmpty(adapter.quest.audio)) {
            try {
                MediaPlayer player = adapter.mediaPlayer;
                // reset puts the player back to its idle state, which setDataSource requires even
                // after an earlier playback or preparation.
                player.reset();
                player.setDataSource(adapter.quest.audio);
                // start is called from onPrepared because prepareAsync returns before the player
                // is ready.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                player.prepareAsync();
            } catch (IOException e) {
                // If setDataSource fails, the error is only logged and nothing plays.
                e.printStackTrace();
            }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
