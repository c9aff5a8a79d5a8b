/*
 * Drives the confirm button, using its current label to pick the step. On "确定" it needs a chosen
 * option, grades it through showAnswerResult, tracks the click and uploads the result. A correct
 * answer then moves on after a short delay, while a wrong one relabels the button "下一题". Tapping
 * "下一题" requests the next question, and the finish label ends the stage.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectText;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonWordListenSelectTextAdapter$6 implements View.OnClickListener {
  public PersonWordListenSelectTextAdapter$6(PersonWordListenSelectTextAdapter arg, PersonWordListenSelectTextAdapter.WordAudioVH arg1, List arg2, List arg3, List arg4) {
    adapter = arg;
    holder=arg1;
    optionViews=arg2;
    iconViews=arg3;
    options=arg4;
  }


  public final PersonWordListenSelectTextAdapter adapter;


  public final PersonWordListenSelectTextAdapter.WordAudioVH holder;


  public final List optionViews;


  public final List iconViews;


  public final List options;

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23553, new Class[]{View.class},
        void.class).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    try {
      String buttonText = holder.sureButton.getText().toString().trim();
      // selectedIndex stays -1 until an option is tapped, so confirming with nothing chosen only
      // shows a toast and leaves the button unchanged.
      if (adapter.selectedIndex == -1 && buttonText.equals("确定")) {
         Toast.makeText(adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
         return;
      }
      if (buttonText.equals("确定")) {
        //展示答题结果
        adapter.showAnswerResult(optionViews,iconViews,adapter.selectedIndex,this.options,holder);

        //上报统计
        adapter.trackParams.put("click_location", "确定");
        // answerResult was just set by showAnswerResult: 1 for a correct pick, 0 otherwise.
        if (adapter.answerResult == 1) {
          adapter.trackParams.put("click_feedback", "正确");
          // On the last question with a finish label there is no next question to fetch; the label
          // change below handles it.
          if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.finishText)) {
           //完成闯关，不用请求下一题，只是上报答题结果即可
          } else {
          //正常流程，请求下一题
            holder.sureButton.setEnabled(false);
            // Disabling and greying the button stops a second confirm during the 800 ms wait.
            holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
            handler = new Handler();
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                 if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23554, new Class[0], Void.TYPE).isSupported) {
                        return;
                 }
                    if (adapter.listener != null){
                            adapter.listener.onQuestNext();
                    }
                    // Clearing the field after the delayed call leaves it null once no callback is
                    // pending.
                    handler = null;
              }

             }, 800);
          }
        } else {
           // A wrong answer relabels the button so the next tap takes the next-question branch; on
           // the last question the finish label below overwrites it.
           holder.sureButton.setText("下一题");
           handler = null;
           holder.sureButton.setEnabled(true);
           holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
           adapter.trackParams.put("click_feedback", "错误");
         }

           adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                     adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                 //上报答题结果
                 QuestUploadBean uploadBean = new QuestUploadBean();
                   uploadBean.grasp_type = adapter.quest.grasp_type;
                    uploadBean.exercise_type = adapter.quest.exercise_type;
                     uploadBean.answer_results = adapter.answerResult;
                    uploadBean.id = adapter.quest.id;
                   uploadBean.is_auto_generation = adapter.quest.is_auto_generate;

              if (adapter.listener != null){
                        adapter.listener.onQuestUpload(uploadBean);
              }

        // Example: a wrong answer on the last question first gets "下一题", then this replaces it
        // with finishText, so the next tap takes the finish branch; onComplete(false) is signalled
        // right away, onComplete(true) on that later tap.
        if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.finishText)) {
                    holder.sureButton.setText(adapter.finishText);
                     if (adapter.listener != null){
                          adapter.listener.onComplete(false);
                    }
        }
  } else if (buttonText.equals("下一题")) {
          adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
          adapter.trackParams.put("click_location", "下一题");
          adapter.trackParams.put("click_feedback", "");
          adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
              if (adapter.listener != null){
                  adapter.listener.onQuestNext();
              }
    } else if (buttonText.equals(adapter.finishText)) {
    //完成闯关
    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
     adapter.trackParams.put("click_location", "完成闯关");
    // click_feedback here is filled by QuestTrackUtil from QuestFragment's static upload list
    // rather than from this question's result.
    QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
    if (adapter.listener != null){
    adapter.listener.onComplete(true);
    }
    }
      } catch (Exception e) {
      // Any runtime failure in these steps is printed and the click is still tracked below.
      e.printStackTrace();
      }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);

  }
  /**
   * Per-listener handler for the delayed next-question call; each bind creates a new listener
   * whose handler starts as null.
   */
  public Handler handler;

  
  public static ChangeQuickRedirect changeQuickRedirect;
}
