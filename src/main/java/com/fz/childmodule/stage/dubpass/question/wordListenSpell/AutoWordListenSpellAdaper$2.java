/*
 * Click listener for the question's audio row: unless PatchProxy handles the click, it asks the
 * adapter to replay the question audio. trackViewOnClick runs on both paths just before returning,
 * so the analytics helper sees every click.
 */
package com.fz.childmodule.stage.dubpass.question.wordListenSpell;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoWordListenSpellAdaper$2 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final AutoWordListenSpellAdaper adapter;

  public AutoWordListenSpellAdaper$2(AutoWordListenSpellAdaper adapter) {
    this.adapter = adapter;
  }
  
  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 22191, new Class[] { View.class }, void.class).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    } 
    this.adapter.playAudio();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
