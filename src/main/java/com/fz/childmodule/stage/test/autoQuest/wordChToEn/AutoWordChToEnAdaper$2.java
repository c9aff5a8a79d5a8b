/*
 * Click listener for the first answer option: it marks option 0 as the pending choice through
 * AutoWordChToEnAdaper.selectOption, which stores selectedIndex for the confirm button.
 */
package com.fz.childmodule.stage.test.autoQuest.wordChToEn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoWordChToEnAdaper$2 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final AutoWordChToEnAdaper adapter;

  /**
   * optionViews, tagViews and list come from one bind and share index order, so entry 0 of each is
   * the first option's view, tag icon and choice data.
   */
  public final List optionViews;

  public final List tagViews;

  public final List list;

  public AutoWordChToEnAdaper$2(AutoWordChToEnAdaper adapter, List optionViews, List tagViews, List list) {
    this.adapter = adapter;
    this.optionViews = optionViews;
    this.tagViews = tagViews;
    this.list = list;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // When patched, selection is skipped but the click is still reported, so analytics sees it
    // either way.
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22972, new Class[]{View.class},
        void.class).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    AutoWordChToEnAdaper.selectOption(adapter,optionViews,tagViews, 0, list);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
