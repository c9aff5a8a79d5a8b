/*
 * Replays the question's audio from the start when the title is tapped, recreating the shared
 * player if releasePlayer has cleared it.
 */
package com.fz.childmodule.stage.test.personQuest.senFlowRead;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class PersonSentenceFlowReadAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSentenceFlowReadAdapter adapter;

    public PersonSentenceFlowReadAdapter$2(PersonSentenceFlowReadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, (Object) this, changeQuickRedirect, false, 23272, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.adapter.mediaPlayer == null) {
            this.adapter.mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed, so a tap works whether the sound is playing, finished or never loaded.
            this.adapter.mediaPlayer.reset();
            this.adapter.mediaPlayer.setDataSource(this.adapter.quest.audio);
            // prepare is synchronous, so loading quest.audio blocks the UI thread until it is
            // ready.
            this.adapter.mediaPlayer.prepare();
        } catch (IOException e) {
            // A source that fails to load ends the tap here, after the click is still tracked.
            e.printStackTrace();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Start only runs when there is audio.
        if (!TextUtils.isEmpty(this.adapter.quest.audio)) {
            this.adapter.mediaPlayer.start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
