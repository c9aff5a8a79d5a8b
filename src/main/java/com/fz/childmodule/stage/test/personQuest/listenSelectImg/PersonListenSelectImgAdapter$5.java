/*
 * Click handler for the fourth option image. It passes index 3 to selectOption, which stores it in
 * selectedIndex for the confirm button to check later. The click is then recorded for analytics.
 */
package com.fz.childmodule.stage.test.personQuest.listenSelectImg;

import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonListenSelectImgAdapter$5 implements View.OnClickListener {
  public final PersonListenSelectImgAdapter adapter;

  public final List<ImageView> optionViews;

  public final List<ImageView> resultViews;

  public PersonListenSelectImgAdapter$5(PersonListenSelectImgAdapter adapter, List<ImageView> optionViews,
      List<ImageView> resultViews) {
    this.adapter = adapter;
    this.optionViews = optionViews;
    this.resultViews = resultViews;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Index 3 is the last entry of optionViews, the img_4 view.
    adapter.selectOption(optionViews, resultViews, 3);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
