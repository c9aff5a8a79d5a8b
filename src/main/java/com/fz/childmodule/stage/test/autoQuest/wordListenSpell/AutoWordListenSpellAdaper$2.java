/*
 * Replays the question audio when the prompt text view is tapped. It reuses the adapter's shared
 * audio player, or builds a new one if that player has been released.
 */
package com.fz.childmodule.stage.test.autoQuest.wordListenSpell;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class AutoWordListenSpellAdaper$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoWordListenSpellAdaper adapter;

    public AutoWordListenSpellAdaper$2(AutoWordListenSpellAdaper adapter) {
        this.adapter = adapter;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch takes the call, only the click is reported to the analytics helper.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23019, new Class[]{View.class},Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // releasePlayer sets this field to null, so a tap after release builds a fresh player.
            if (adapter.audioPlayer == null) {
                adapter.audioPlayer = new MediaPlayer();
            }

            try {
                // reset puts the player back in its idle state, which setDataSource needs even if
                // binding already prepared the same sound.
                adapter.audioPlayer.reset();
                adapter.audioPlayer.setDataSource(adapter.quest.audio);
                adapter.audioPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!TextUtils.isEmpty(adapter.quest.audio)){
                adapter.audioPlayer.start();
            }
            // Each path through onClick ends in exactly one analytics report of the click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
