/*
 * Replays the question audio when the audio label is tapped, but only if the question has a
 * non-empty audio value. The sensors click is recorded on every path, including when the patch
 * redirect handles the call.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TestSentenceComplementAdaper$4 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TestSentenceComplementAdaper adapter;

  public TestSentenceComplementAdaper$4(TestSentenceComplementAdaper adapter) {
    this.adapter = adapter;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22314, new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }if (!TextUtils.isEmpty(this.adapter.quest.audio)) this.adapter.player.start();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
