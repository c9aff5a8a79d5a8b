/*
 * Opens the explanation screen for the word. It tracks a "查看解析" (view explanation) click in the
 * shared trackParams, then builds an AutoResolve from the cnToEn entry bound with the view and
 * starts AutoResolveActivity from the adapter's activity. checkAnswerOf makes this button visible
 * after a wrong answer.
 */
package com.fz.childmodule.stage.dubpass.question.wordChToEn;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.questType.AutoCnToEn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoWordChToEnAdaper$7 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final AutoWordChToEnAdaper adaper;
  public final AutoCnToEn cnToEn;

  public AutoWordChToEnAdaper$7(AutoWordChToEnAdaper adaper, AutoCnToEn cnToEn) {
    this.adaper = adaper;
    this.cnToEn = cnToEn;
  }

  @SensorsDataInstrumented
  public void onClick(View v) {
    // A registered runtime patch runs in place of this method, and the click is still reported
    // before returning.
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 22145, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 22145, new Class[]{View.class}, Void.TYPE);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    adaper.trackParams.put("knowledge_level", adaper.questBean.level);
    adaper.trackParams.put("click_location", "查看解析");
    // click_feedback is cleared so that a "正确" or "错误" value left by an earlier confirm click is
    // not sent with this event.
    adaper.trackParams.put("click_feedback", "");
    adaper.mITrackProvider.track("question_page_click", adaper.trackParams);
    AutoResolve resolve = new AutoResolve(cnToEn.cn, cnToEn.root_en, cnToEn.example_sentence_en, cnToEn.example_sentence_cn, cnToEn.soundmark);
    AutoResolveActivity.start(adaper.activity, resolve);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
