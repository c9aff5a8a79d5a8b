/*
 * Click handler for the question title that replays the question audio through the adapter's
 * shared player, then records the click for Sensors analytics.
 */
package com.fz.childmodule.stage.test.personQuest.listenSelectImg;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;

public class PersonListenSelectImgAdapter$1 implements View.OnClickListener {
  public final PersonListenSelectImgAdapter adapter;

  public PersonListenSelectImgAdapter$1(PersonListenSelectImgAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // stopAudio nulls the player, so a click after it builds a fresh one here.
    if (adapter.audioPlayer == null) {
      adapter.audioPlayer = new MediaPlayer();
    }
    try {
      // Reset and prepare reload the source, so each click plays from the beginning.
      adapter.audioPlayer.reset();
      adapter.audioPlayer.setDataSource(adapter.quest.audio);
      adapter.audioPlayer.prepare();
    } catch (IOException e) {
      e.printStackTrace();
      // When loading fails, the click is still recorded before returning without playback.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    if (!TextUtils.isEmpty(adapter.quest.audio)) {
        adapter.audioPlayer.start();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
