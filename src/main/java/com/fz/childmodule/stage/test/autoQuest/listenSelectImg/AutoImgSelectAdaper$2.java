/*
 * Click listener for the first option image. It calls highlightSelection with index 0, which
 * stores the choice in the adapter's selectedIndex, outlines that image and sends a "选项" tracking
 * event. The two lists are the four-entry lists built in onBindViewHolder, so index 0 means
 * option1View and resultView1.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectImg;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoImgSelectAdaper$2 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final AutoImgSelectAdaper adapter;

  public final List optionViews;

  public final List resultViews;

  public AutoImgSelectAdaper$2(AutoImgSelectAdaper adapter, List optionViews, List resultViews) {
    this.adapter = adapter;
    this.optionViews = optionViews;
    this.resultViews = resultViews;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // When a Robust patch takes the click, only the analytics report runs.
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22868,
      new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;      
    }

 AutoImgSelectAdaper.highlightSelection(adapter,optionViews, resultViews,0); 
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
