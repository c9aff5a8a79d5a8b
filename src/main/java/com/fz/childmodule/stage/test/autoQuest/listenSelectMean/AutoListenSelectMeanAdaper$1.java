/*
 * Replays the question audio when the title, which carries the play icon, is tapped. It reuses the
 * adapter's shared audioPlayer and creates a new one if stopAudio has nulled it. It reloads
 * quest.audio on each tap, so repeated taps always play from the beginning.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectMean;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class AutoListenSelectMeanAdaper$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoListenSelectMeanAdaper adapter;

    public AutoListenSelectMeanAdaper$1(AutoListenSelectMeanAdaper adaper) {
        adapter = adaper;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every exit path, patched or not, calls trackViewOnClick, so each click is reported
        // exactly once.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22893, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            if (adapter.audioPlayer == null) {
                adapter.audioPlayer = new MediaPlayer();
            }

            try {
                // reset returns a player that was already prepared at bind time, or has played, to
                // the idle state that setDataSource needs.
                adapter.audioPlayer.reset();
                adapter.audioPlayer.setDataSource(adapter.quest.audio);
                adapter.audioPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (!TextUtils.isEmpty(adapter.quest.audio)) {
                adapter.audioPlayer.start();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
