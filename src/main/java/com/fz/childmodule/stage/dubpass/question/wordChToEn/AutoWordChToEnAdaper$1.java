/*
 * Plays the question audio when the title is tapped: audioPlayer is started only if
 * questBean.audio is non-empty, and the tap is reported to the analytics helper on every path.
 */
package com.fz.childmodule.stage.dubpass.question.wordChToEn;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoWordChToEnAdaper$1 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final AutoWordChToEnAdaper adaper;

  public AutoWordChToEnAdaper$1(AutoWordChToEnAdaper adaper) {
    this.adaper = adaper;
  }

  @SensorsDataInstrumented
  public void onClick(View v) {
    // A registered runtime patch takes over this method, and the tap is still reported before
    // returning.
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 22138, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 22138, new Class[]{View.class}, Void.TYPE);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    if (!TextUtils.isEmpty(adaper.questBean.audio)) {
      adaper.audioPlayer.start();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
