/*
 * Click handler for the analysis button, which showAnswerResult makes visible after a wrong
 * answer. It sends a "查看解析" tracking event with the question level, then opens AutoResolveActivity
 * with an AutoResolve built from the question's choice data.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectImg;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.questType.AutoAudioImgChoose;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoImgSelectAdaper$7 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final AutoImgSelectAdaper adapter;

  public final AutoAudioImgChoose choose;

  public AutoImgSelectAdaper$7(AutoImgSelectAdaper adapter, AutoAudioImgChoose choose) {
    this.adapter = adapter;
    this.choose = choose;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22874,
      new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;      
    }

    // 查看解析按钮点击事件
          adapter.trackParams.put("click_feedback", "");
          adapter.trackParams.put("click_location", "查看解析");
          adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
          adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

          // choose is the question's audio_img_choose passed in at bind time; its fields go into
          // AutoResolve in constructor order.
          AutoResolve resolve = new AutoResolve(choose.cn, choose.root_en, choose.example_sentence_en, choose.example_sentence_cn, choose.soundmark);
          AutoResolveActivity.start(adapter.activity, resolve);

    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
