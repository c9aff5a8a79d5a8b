/*
 * Click handler for the question title that replays the question audio through the adapter's
 * shared audioPlayer. It resets, loads and prepares the player synchronously, then starts it only
 * for a non-empty path; every exit path reports the click to Sensors analytics.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectImg;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class AutoImgSelectAdaper$1 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final AutoImgSelectAdaper adapter;

  public AutoImgSelectAdaper$1(AutoImgSelectAdaper adapter) {
    this.adapter = adapter;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22867,
      new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;      
    }

    AutoImgSelectAdaper adapter = this.adapter;
    // releaseAudioPlayer sets audioPlayer to null, so a new player is made here when needed.
    adapter.audioPlayer = adapter.audioPlayer==null ? new MediaPlayer() : adapter.audioPlayer;

      try {
        // reset() must come before setDataSource on a player that already holds a source, or
        // MediaPlayer throws IllegalStateException.
        adapter.audioPlayer.reset();
        adapter.audioPlayer.setDataSource(adapter.questBean.audio);
        adapter.audioPlayer.prepare();
      } catch (IOException e) {
        e.printStackTrace();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      // start() is skipped for empty audio.
      if (!TextUtils.isEmpty(adapter.questBean.audio)) {
        adapter.audioPlayer.start();
      }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
