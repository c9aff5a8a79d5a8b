/*
 * The adapter attaches a new instance of this click listener to the question title on every bind;
 * it holds no state of its own.
 */
package com.fz.childmodule.stage.test.autoQuest.wordChToEn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoWordChToEnAdaper$1 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public AutoWordChToEnAdaper$1(AutoWordChToEnAdaper adapter) {
  }

  // Title clicks are only reported to the analytics tracker.
  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
