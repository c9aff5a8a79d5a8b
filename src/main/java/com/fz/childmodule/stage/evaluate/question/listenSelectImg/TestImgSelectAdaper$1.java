/*
 * Click handler for the question title: it plays the question audio through the adapter's shared
 * MediaPlayer, then reports the click to the Sensors Data tracker.
 */
package com.fz.childmodule.stage.evaluate.question.listenSelectImg;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TestImgSelectAdaper$1 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TestImgSelectAdaper adapter;

  public TestImgSelectAdaper$1(TestImgSelectAdaper adapter) {
    this.adapter = adapter;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    // A patched body may replace this one, but the click is still reported before returning.
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 22219, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 22219, new Class[]{View.class}, Void.TYPE);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // The player is null after releasePlayer, and a new instance keeps the start call below off a
    // null reference.
    if (this.adapter.mediaPlayer == null) {
      this.adapter.mediaPlayer = new MediaPlayer();
    }
    // Only questions with audio start playback, and start relies on the data source that
    // bindQuestion set and prepared on this player.
    if (!TextUtils.isEmpty(this.adapter.quest.audio)) {
      this.adapter.mediaPlayer.start();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
