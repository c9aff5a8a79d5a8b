/*
 * Click listener for the analysis button, which showAnswerResult makes visible after a wrong
 * answer. It tracks a 查看解析 click with empty feedback, then opens AutoResolveActivity with a
 * resolve built from the bound question's AutoCnToEn.
 */
package com.fz.childmodule.stage.test.autoQuest.wordChToEn;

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
  public final AutoWordChToEnAdaper adapter;

  /**
   * Fixed at bind time; a rebind installs a new listener carrying the new question's data.
   */
  public final AutoCnToEn cnToEn;

  public AutoWordChToEnAdaper$7(AutoWordChToEnAdaper adapter, AutoCnToEn cnToEn) {
    this.adapter = adapter;
    this.cnToEn = cnToEn;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22978, new Class[]{View.class},
        void.class).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    adapter.trackParams.put("knowledge_point_level",adapter.questBean.level);
    adapter.trackParams.put("click_location","查看解析");
    adapter.trackParams.put("click_feedback","");
    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

    // cn, root_en, example_sentence_en, example_sentence_cn and soundmark are passed by position,
    // so their order must match AutoResolve's constructor.
    AutoResolve autoResolve = new AutoResolve(cnToEn.cn, cnToEn.root_en, cnToEn.example_sentence_en, cnToEn.example_sentence_cn, cnToEn.soundmark);
    AutoResolveActivity.start(adapter.activity,autoResolve);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
