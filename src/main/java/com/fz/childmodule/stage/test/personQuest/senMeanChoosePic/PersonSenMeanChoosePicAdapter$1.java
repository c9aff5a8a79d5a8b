/*
 * Click handler for the question title that plays the question's audio again through the adapter's
 * shared audioPlayer. It creates a new player if stopAudio has released the old one, then resets
 * it, loads quest.audio, prepares it synchronously and starts it. An IOException from loading ends
 * the click early.
 */
package com.fz.childmodule.stage.test.personQuest.senMeanChoosePic;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class PersonSenMeanChoosePicAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter whose player and quest are read on every click.
     */
    public final PersonSenMeanChoosePicAdapter adapter;


    public PersonSenMeanChoosePicAdapter$1(PersonSenMeanChoosePicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 23397, new Class[]{View.class}, Void.TYPE)) {
            // stopAudio sets audioPlayer to null after releasing it, so a click after that needs a
            // fresh player.
            if (this.adapter.audioPlayer == null) {
                this.adapter.audioPlayer = new MediaPlayer();
            }
            try {
                // reset returns the player to idle from any state, including after earlier
                // playback, and setDataSource is only accepted in idle.
                this.adapter.audioPlayer.reset();
                this.adapter.audioPlayer.setDataSource(this.adapter.quest.audio);
                this.adapter.audioPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                // The click is still reported to analytics before the early return.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // With empty audio, prepare fails and is caught above, so start does not run on an
            // unprepared player.
            if (!TextUtils.isEmpty(this.adapter.quest.audio)) {
                this.adapter.audioPlayer.start();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // When PatchProxy reports a replacement through changeQuickRedirect, accessDispatch
            // runs that instead of the body above.
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 23397, new Class[]{View.class}, Void.TYPE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

    }
}
