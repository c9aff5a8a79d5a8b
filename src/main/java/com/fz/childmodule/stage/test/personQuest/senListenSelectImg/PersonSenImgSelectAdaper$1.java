/*
 * Click handler for the question title that plays the question audio again through the adapter's
 * shared mediaPlayer. It resets the player, loads quest.audio, prepares it synchronously and
 * starts it. Every exit path reports the click to SensorsDataAutoTrackHelper, including the one
 * taken when PatchProxy lets a redirect handle the call.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectImg;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class PersonSenImgSelectAdaper$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenImgSelectAdaper adapter;

    public PersonSenImgSelectAdaper$1(PersonSenImgSelectAdaper adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23344, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // stopPlayer leaves mediaPlayer null, so a click after it builds a new player instead of
        // failing.
        if (this.adapter.mediaPlayer == null) {
            this.adapter.mediaPlayer = new MediaPlayer();
        }

        try {
            // reset puts the player back in the idle state, so setDataSource is allowed even when
            // audio is already playing or prepared. prepare blocks the UI thread until the source
            // is ready.
            this.adapter.mediaPlayer.reset();
            this.adapter.mediaPlayer.setDataSource(this.adapter.quest.audio);
            this.adapter.mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (!TextUtils.isEmpty(this.adapter.quest.audio)) {
            this.adapter.mediaPlayer.start();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
