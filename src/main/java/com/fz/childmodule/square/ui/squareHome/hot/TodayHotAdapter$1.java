/*
 * Click handler for one today-hot cell. It holds the adapter and the bound DailyHotBean, and on
 * click passes the bean's keyword to the adapter's listener when one is set.
 * SensorsDataAutoTrackHelper.trackViewOnClick runs on both the hooked path and the normal path.
 */
package com.fz.childmodule.square.ui.squareHome.hot;

import android.view.View;

import com.fz.childmodule.square.ui.squareHome.hot.bean.DailyHotBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TodayHotAdapter$1 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final TodayHotAdapter adapter;

  public final DailyHotBean bean;

  public TodayHotAdapter$1(TodayHotAdapter adapter, DailyHotBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21780, new Class[]{View.class}, void.class).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // The listener is read at click time, so a listener set after binding still receives clicks.
    if (adapter.listener != null) {
      adapter.listener.onHotClick(bean.keyword);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
