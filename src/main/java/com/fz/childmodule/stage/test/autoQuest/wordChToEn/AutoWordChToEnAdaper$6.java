/*
 * Handles the confirm button, whose label doubles as its state: 确定 grades the pending choice, 下一题
 * moves on, and the adapter's finishText ends the quest. Grading calls showAnswerResult, tracks
 * the click through the adapter's shared trackParams and sends a QuestUploadBean to
 * questActionListener. A correct answer advances on its own after 800 ms, except on a last
 * question that has a finish label. Labels are compared in this order, so a finishText equal to 确定
 * or 下一题 is caught by the earlier branch.
 */
package com.fz.childmodule.stage.test.autoQuest.wordChToEn;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoWordChToEnAdaper$6 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final AutoWordChToEnAdaper adapter;

  public final List optionViews;

  public final List tagViews;

  public final List list;

  public final AutoWordChToEnAdaper.WordAudioVH wordAudioVH;

  /**
   * The pending delayed advance; it is set back to null once the Runnable runs or when an answer
   * is wrong.
   */
  public Handler handler;

  public AutoWordChToEnAdaper$6(AutoWordChToEnAdaper adapter, AutoWordChToEnAdaper.WordAudioVH wordAudioVH,
      List optionViews, List tagViews, List list) {
    this.adapter = adapter;
    this.wordAudioVH = wordAudioVH;
    this.optionViews = optionViews;
    this.tagViews = tagViews;
    this.list = list;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22976, new Class[]{View.class},
        void.class).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    try {
      String text = wordAudioVH.sureButton.getText().toString().trim();
      if (text.equals("确定")) {
        // With no option chosen, selectedIndex is still -1, so the click is only reported and the
        // label stays 确定.
        if (adapter.selectedIndex == -1 && text.equals("确定")) {
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        // showAnswerResult sets adapter.lastResult to 1 or 0, which every later step in this
        // branch reads.
        AutoWordChToEnAdaper.showAnswerResult(adapter,optionViews,tagViews, adapter.selectedIndex, list, wordAudioVH);
        adapter.trackParams.put("click_location","确定");
        if (adapter.lastResult == 1) {
          adapter.trackParams.put("click_feedback","正确");
          // Example: is_end 0 and a correct answer: the button is disabled and greyed, and
          // onQuestNext fires 800 ms later. On a last question with a finish label the button
          // stays enabled so it can show that label.
          if (adapter.questBean.is_end != 1 || TextUtils.isEmpty(adapter.finishText)) {
            wordAudioVH.sureButton.setEnabled(false);
            wordAudioVH.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
            handler = new Handler();
            handler.postDelayed(new Runnable() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22977,
                    new Class[0], void.class).isSupported) {
                  return;
                }
                if (adapter.questActionListener != null) {
                  adapter.questActionListener.onQuestNext();
                }
                handler = null;
              }
            }, 800);
          }
        } else {
          // A wrong answer does not advance; the relabelled, re-enabled button leads to the 下一题
          // branch on the next click.
          handler = null;
          wordAudioVH.sureButton.setEnabled(true);
          wordAudioVH.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
          adapter.trackParams.put("click_feedback","错误");
          wordAudioVH.sureButton.setText("下一题");
        }

        adapter.trackParams.put("knowledge_point_level",adapter.questBean.level);
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

        // The upload carries lastResult whether right or wrong and is sent before the finish
        // handling below.
        QuestUploadBean questUploadBean = new QuestUploadBean();
        questUploadBean.grasp_type = adapter.questBean.grasp_type;
        questUploadBean.exercise_type = adapter.questBean.ai_exercise_type;
        questUploadBean.answer_results = adapter.lastResult;
        questUploadBean.id = adapter.questBean.id;
        questUploadBean.is_auto_generation = adapter.questBean.is_auto_generate;
        if (adapter.questActionListener != null) {
          adapter.questActionListener.onQuestUpload(questUploadBean);
        }

        // Runs after the wrong-answer relabel, so the finish label wins. Example: is_end 1,
        // finishText set, wrong answer: the label becomes 下一题, then finishText, and the next click
        // reaches the finish branch.
        if (adapter.questBean.is_end == 1 && !TextUtils.isEmpty(adapter.finishText)) {
          wordAudioVH.sureButton.setText(adapter.finishText);
          if (adapter.questActionListener != null) {
            adapter.questActionListener.onComplete(false);
          }
        }
      } else if (text.equals("下一题")) {

        adapter.trackParams.put("knowledge_point_level",adapter.questBean.level);
        adapter.trackParams.put("click_location","下一题");
        adapter.trackParams.put("click_feedback","");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

        if (adapter.questActionListener != null) {
          adapter.questActionListener.onQuestNext();
        }
      } else if (text.equals(adapter.finishText)) {

        adapter.trackParams.put("knowledge_point_level",adapter.questBean.level);
        adapter.trackParams.put("click_location","完成闯关");
        // Here click_feedback comes from QuestFragment.uploadList through QuestTrackUtil, not from
        // this answer alone.
        QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        if (adapter.questActionListener != null) {
          adapter.questActionListener.onComplete(true);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
