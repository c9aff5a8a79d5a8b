/*
 * Click handler for the second option view. It hands the option views, tag images and choice
 * entries from one bindQuestion call, with a constant index, to selectOptionOf. That call records
 * the pick in selectedIndex, highlights the option and sends an "选项" (option) tracking event. The
 * pick is not checked here; the confirm button does that.
 */
package com.fz.childmodule.stage.dubpass.question.wordChToEn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoWordChToEnAdaper$3 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final AutoWordChToEnAdaper adaper;
  public final List choiceList;
  public final List options;
  public final List tags;

  public AutoWordChToEnAdaper$3(AutoWordChToEnAdaper adaper, List options, List tags, List choiceList) {
    this.adaper = adaper;
    this.options = options;
    this.tags = tags;
    this.choiceList = choiceList;
  }

  @SensorsDataInstrumented
  public void onClick(View v) {
    // If a runtime patch replaces this method, the patch runs instead, and the click is still
    // reported to the analytics helper before returning.
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 22140, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 22140, new Class[]{View.class}, Void.TYPE);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // Option two maps to index 1. It must stay in step with the order in which bindQuestion
    // adds the options.
    AutoWordChToEnAdaper.selectOptionOf(adaper, options, tags, 1, choiceList);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
