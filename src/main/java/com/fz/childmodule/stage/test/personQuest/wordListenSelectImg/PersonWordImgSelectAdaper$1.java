/*
 * Click handler for the question title: it replays the question's audio through the adapter's
 * shared questAudioPlayer, and builds a new player when releaseAudio has set it to null.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectImg;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class PersonWordImgSelectAdaper$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PersonWordImgSelectAdaper adapter;

    public PersonWordImgSelectAdaper$1(PersonWordImgSelectAdaper adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23522, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.adapter.questAudioPlayer == null) {
            this.adapter.questAudioPlayer = new MediaPlayer();
        }
        // Reset, load and prepare run on every tap, so each tap restarts the sound from the
        // beginning instead of resuming it.
        try {
            this.adapter.questAudioPlayer.reset();
            this.adapter.questAudioPlayer.setDataSource(this.adapter.quest.audio);
            this.adapter.questAudioPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!TextUtils.isEmpty(this.adapter.quest.audio)) {
            this.adapter.questAudioPlayer.start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
