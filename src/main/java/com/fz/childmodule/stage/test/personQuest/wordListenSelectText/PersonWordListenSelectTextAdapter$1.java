/*
 * Click handler for the question title: it reloads the question audio into the adapter's shared
 * audioPlayer and plays it from the start.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectText;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

/**
 * 播放音频
 */
public class PersonWordListenSelectTextAdapter$1 implements View.OnClickListener {
  public PersonWordListenSelectTextAdapter$1(PersonWordListenSelectTextAdapter arg) {
    adapter = arg;
  }


  public final PersonWordListenSelectTextAdapter adapter;

  /**
   * 播放音频
   * @param view
   */
   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
     // When a hot patch replaces this method, PatchProxy reports isSupported and the patched code
     // has already run; the click is still reported to the analytics helper before returning.
     if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23548, new Class[]{View.class},
             void.class).isSupported) {
       SensorsDataAutoTrackHelper.trackViewOnClick(view);
       return;
     }
     // stopAudio releases and nulls the player, so a tap after it builds a fresh one.
     if (adapter.audioPlayer == null) {
             adapter.audioPlayer = new MediaPlayer();
     }
    try {
      // reset returns the player to its idle state, the only state in which setDataSource is
      // accepted; prepare then loads synchronously before start.
      adapter.audioPlayer.reset();
      adapter.audioPlayer.setDataSource(adapter.quest.audio);
      adapter.audioPlayer.prepare();
    } catch (IOException e) {
            e.printStackTrace();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
    }
    // Playback starts only when an audio URL exists. A prepare failure above skips playback.
    if (!TextUtils.isEmpty(adapter.quest.audio)) {
           adapter.audioPlayer.start();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  
  public static ChangeQuickRedirect changeQuickRedirect;
}
