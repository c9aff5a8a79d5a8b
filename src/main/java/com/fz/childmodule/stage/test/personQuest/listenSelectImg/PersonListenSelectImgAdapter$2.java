/*
 * Click handler for the first option image. It marks index 0 as the current choice through
 * selectOption, which re-styles all the options and sends a tracking event. It then records the
 * click for Sensors analytics.
 */
package com.fz.childmodule.stage.test.personQuest.listenSelectImg;

import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonListenSelectImgAdapter$2 implements View.OnClickListener {
  public final PersonListenSelectImgAdapter adapter;

  public final List<ImageView> optionViews;

  public final List<ImageView> resultViews;

  public PersonListenSelectImgAdapter$2(PersonListenSelectImgAdapter adapter, List<ImageView> optionViews,
      List<ImageView> resultViews) {
    this.adapter = adapter;
    this.optionViews = optionViews;
    this.resultViews = resultViews;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Index 0 is the first entry of optionViews, which onBindViewHolder fills in img_1 to img_4
    // order.
    adapter.selectOption(optionViews, resultViews, 0);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
