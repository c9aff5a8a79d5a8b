/*
 * Handles the confirm button, whose label is its state: "确定" (confirm) checks the pick, "下一题"
 * (next question) moves on, and finishText ends the level. A confirm click tracks the outcome,
 * sends a PassUploadBean to the listener and relabels the button. A correct answer that is not the
 * finishing one then advances by itself after 800 ms.
 */
package com.fz.childmodule.stage.dubpass.question.wordChToEn;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoWordChToEnAdaper$6 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public Handler handler;
  public final AutoWordChToEnAdaper adaper;
  public final List choiceList;
  public final List options;
  public final List tags;
  public final AutoWordChToEnAdaper.WordAudioVH vh;

  public AutoWordChToEnAdaper$6(AutoWordChToEnAdaper adaper, AutoWordChToEnAdaper.WordAudioVH vh, List options, List tags, List choiceList) {
    this.adaper = adaper;
    this.vh = vh;
    this.options = options;
    this.tags = tags;
    this.choiceList = choiceList;
  }

  @SensorsDataInstrumented
  public void onClick(View v) {
    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 22143, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 22143, new Class[]{View.class}, Void.TYPE);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    String buttonText = vh.sureButton.getText().toString().trim();
    // selectedIndex stays -1 until an option is tapped, so confirming with nothing chosen shows
    // the "please select the correct option first" toast and stops here.
    if (adaper.selectedIndex == -1 && buttonText.equals("确定")) {
      Toast.makeText(adaper.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // This runs for any click that gets past the guard, whatever the label, so "下一题" and finish
    // clicks mark the same pick again and replay its sound.
    AutoWordChToEnAdaper.checkAnswerOf(adaper, options, tags, adaper.selectedIndex, choiceList, vh);
    if (buttonText.equals("确定")) {
      adaper.trackParams.put("click_location", "确定");
      if (adaper.lastResult == 1) {
        adaper.trackParams.put("click_feedback", "正确");
        // The delayed advance is skipped only on the finishing question when finishText is set;
        // there the button stays enabled for the finish label set below.
        if (adaper.questBean.is_end != 1 || TextUtils.isEmpty(adaper.finishText)) {
          vh.sureButton.setEnabled(false);
          vh.sureButton.setBackground(adaper.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
          this.handler = new Handler();
          // new Handler() binds to the click's thread, and while the runnable waits 800 ms the
          // disabled button takes no further clicks.
          this.handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
              if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 22144, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 22144, new Class[0], Void.TYPE);
                return;
              }
              if (adaper.listener != null) {
                adaper.listener.onOptionSelected();
              }
              handler = null;
            }
          }, 800);
        }
      } else {
        // After a wrong answer the player waits for a manual "下一题" click on the re-enabled button.
        vh.sureButton.setText("下一题");
        handler = null;
        vh.sureButton.setEnabled(true);
        vh.sureButton.setBackground(adaper.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
        adaper.trackParams.put("click_feedback", "错误");
      }
      adaper.trackParams.put("knowledge_level", adaper.questBean.level);
      adaper.mITrackProvider.track("question_page_click", adaper.trackParams);
      vh.sureButton.setText("下一题");
      // lastResult is the value checkAnswerOf just set, 1 for correct and 0 for wrong, and
      // onResult fires before any delayed advance.
      PassUploadBean bean = new PassUploadBean(adaper.lastResult, adaper.questBean.is_auto_generate, adaper.questBean.id, adaper.questBean.grasp_type, adaper.questBean.ai_exercise_type);
      if (adaper.listener != null) {
        adaper.listener.onResult(bean);
      }
      if (adaper.questBean.is_end == 1 && !TextUtils.isEmpty(adaper.finishText)) {
        vh.sureButton.setText(adaper.finishText);
      }
    } else if (buttonText.equals("下一题")) {
      adaper.trackParams.put("click_location", "下一题");
      adaper.trackParams.put("click_feedback", "");
      adaper.trackParams.put("knowledge_level", adaper.questBean.level);
      adaper.mITrackProvider.track("question_page_click", adaper.trackParams);
      if (adaper.listener != null) {
        adaper.listener.onOptionSelected();
      }
    } else if (buttonText.equals(adaper.finishText)) {
      adaper.trackParams.put("click_location", "完成闯关");
      adaper.trackParams.put("knowledge_level", adaper.questBean.level);
      // The medal is put into click_feedback before the event is sent.
      AutoWordChToEnAdaper.setQuestLevelOf(adaper);
      adaper.mITrackProvider.track("question_page_click", adaper.trackParams);
      if (adaper.listener != null) {
        adaper.listener.onFinish();
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
