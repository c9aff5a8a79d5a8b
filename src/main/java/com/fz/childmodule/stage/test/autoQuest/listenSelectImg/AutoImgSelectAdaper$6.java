/*
 * Click handler for the confirm button, which uses the button's own text as its state: "确定" grades
 * the chosen option, "下一题" moves on, and text equal to completeText finishes the stage. Grading
 * calls showAnswerResult, which sets adapter.answerResult; that value then drives the button's
 * look, the tracking event, the upload bean passed to the listener and, on the final question, the
 * switch to completeText. A correct answer on a non-final question advances by itself after 800
 * ms. Exceptions in the body are caught and printed, and the click is reported to Sensors
 * analytics on every path.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectImg;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoImgSelectAdaper$6 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final AutoImgSelectAdaper adapter;

  public final List optionViews;

  public final List resultViews;

  public final List finalChoices;

  public final AutoImgSelectAdaper.MyViewHolder myViewHolder;

  /**
   * Holds the pending auto-advance Handler; cleared when its delayed step runs or after a wrong
   * answer.
   */
  public Handler handler;

  public AutoImgSelectAdaper$6(AutoImgSelectAdaper adapter, AutoImgSelectAdaper.MyViewHolder myViewHolder, List optionViews, List resultViews, List choices) {
    this.adapter = adapter;
    this.myViewHolder = myViewHolder;
    this.optionViews = optionViews;
    this.resultViews = resultViews;
    this.finalChoices = choices;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22872,
      new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;      
    }

                  try {
                      // Trimmed so stray whitespace in the label doesn't break the exact text
                      // matches below.
                      String button = myViewHolder.sureButton.getText().toString().trim();
                      // selectedIndex -1 means no option was picked; the toast shows only while
                      // the button still reads "确定".
                      if (adapter.selectedIndex == -1 && button.equals("确定")) {
                          Toast.makeText(adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
                      } else {
                          if (button.equals("确定")) {
                              // 根据选择的选项（selectedIndex），显示对应的结果
                              AutoImgSelectAdaper.showAnswerResult(adapter, optionViews, resultViews, adapter.selectedIndex, finalChoices, myViewHolder);
                              adapter.trackParams.put("click_location", "确定");
                              // answerResult was just set by showAnswerResult: 1 for correct, 0
                              // for wrong.
                              if (adapter.answerResult == 1) {
                                  adapter.trackParams.put("click_feedback", "正确");
                                  // Auto-advance is skipped only on the final question with a
                                  // completion label; there the button switches to completeText
                                  // further down.
                                  if (adapter.questBean.is_end != 1 || TextUtils.isEmpty(adapter.completeText)) {
                                      // Disabling and greying the button blocks a second grading
                                      // click during the 800 ms wait.
                                      myViewHolder.sureButton.setEnabled(false);
                                      myViewHolder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                                      handler = new Handler();
                                      // new Handler() binds to the click thread's looper, so the
                                      // Runnable runs on the UI thread after 800 ms.
                                      handler.postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              // The listener is read when the Runnable runs, not
                                              // when it is posted.
                                              OnQuestActionListener listener = adapter.listener;
                                              if (listener != null) {
                                                  listener.onQuestNext();
                                              }
                                              handler = null;
                                          }
                                      }, 800);
                                  }
                              } else {
                                  // Wrong answer: the button stays enabled, turns green and reads
                                  // "下一题", so the next click takes the next-question branch.
                                  handler = null;
                                  myViewHolder.sureButton.setEnabled(true);
                                  myViewHolder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                                  adapter.trackParams.put("click_feedback", "错误");
                                  myViewHolder.sureButton.setText("下一题");
                              }
                              adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
                              adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                              // An upload bean is sent after every graded answer, right or wrong,
                              // with answer_results copied from answerResult.
                              QuestUploadBean questUploadBean = new QuestUploadBean();
                              questUploadBean.grasp_type = adapter.questBean.grasp_type;
                              questUploadBean.exercise_type = adapter.questBean.ai_exercise_type;
                              questUploadBean.answer_results = adapter.answerResult;
                              questUploadBean.is_auto_generation = adapter.questBean.is_auto_generate;
                              questUploadBean.id = adapter.questBean.id;
                              if (adapter.listener != null) {
                                  adapter.listener.onQuestUpload(questUploadBean);
                              }
                              // On the final question the label becomes completeText, so the next
                              // click matches the completion branch; onComplete(false) fires now
                              // and onComplete(true) on that later click.
                              if (adapter.questBean.is_end == 1 && !TextUtils.isEmpty(adapter.completeText)) {
                                  myViewHolder.sureButton.setText(adapter.completeText);
                                  if (adapter.listener != null) {
                                      adapter.listener.onComplete(false);
                                  }
                              }
                          } else if (button.equals("下一题")) {
                              // click_feedback is blanked because trackParams is shared and may
                              // still hold the grading result.
                              adapter.trackParams.put("click_feedback", "");
                              adapter.trackParams.put("click_location", "下一题");
                              adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
                              adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                              if (adapter.listener != null) {
                                  adapter.listener.onQuestNext();
                              }

                          } else if (button.equals(adapter.completeText)) {
                              // Feedback for the completion event is built from
                              // QuestFragment.uploadList.
                              QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                              adapter.trackParams.put("click_location", "完成闯关");
                              adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
                              adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                              if (adapter.listener != null) {
                                  adapter.listener.onComplete(true);
                              }
                          }

                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
