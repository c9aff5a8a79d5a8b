/*
 * Click handler for the confirm button, which acts as a three-state control chosen by its current
 * label. With "确定" it checks the answer and uploads the result through onQuestUpload. It then
 * either advances after a delay or switches the label to "下一题". With "下一题" it requests the next
 * question, and with the adapter's completeText it finishes the stage. Each state sends a
 * question_page_click event through the shared trackParams map.
 */
package com.fz.childmodule.stage.test.personQuest.listenSelectImg;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.ListenListenAndChoosePic;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonListenSelectImgAdapter$6 implements View.OnClickListener {
  public final PersonListenSelectImgAdapter adapter;

  public final PersonListenSelectImgAdapter.MyViewHolder holder;

  public final List<ImageView> optionViews;

  public final List<ImageView> resultViews;

  public final List<ListenListenAndChoosePic.InListenListenAndChoosePicBean.OptionsBean> options;

  /**
   * Holds the pending auto-advance handler and is set back to null once that has run.
   */
  public Handler delayHandler;

  public PersonListenSelectImgAdapter$6(PersonListenSelectImgAdapter adapter,
      PersonListenSelectImgAdapter.MyViewHolder holder,
      List<ImageView> optionViews, List<ImageView> resultViews,
      List<ListenListenAndChoosePic.InListenListenAndChoosePicBean.OptionsBean> options) {
    this.adapter = adapter;
    this.holder = holder;
    this.optionViews = optionViews;
    this.resultViews = resultViews;
    this.options = options;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    try {
      String confirmText = holder.confirmButton.getText().toString().trim();
      // Confirming with no option picked (selectedIndex still -1) only shows a toast. The click is
      // recorded before the early return.
      if (adapter.selectedIndex == -1 && confirmText.equals("确定")) {
        Toast.makeText(adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }

      if (confirmText.equals("确定")) {
        // checkAnswer sets answerResult (1 right, 0 wrong) and disables the options, so the
        // branches below read its result.
        adapter.checkAnswer(optionViews, resultViews, adapter.selectedIndex, options, holder);
        adapter.trackParams.put("click_location", "确定");
        if (adapter.answerResult == 1) {
          adapter.trackParams.put("click_feedback", "正确");
          // On a right answer, unless this is the last question with a completion label, the
          // button is greyed and disabled. The next question is then requested 800 ms later, so a
          // second tap cannot fire during the wait.
          if (!(adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.completeText))) {
            holder.confirmButton.setEnabled(false);
            holder.confirmButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
            delayHandler = new Handler();
            delayHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                if (adapter.questActionListener != null) {
                  adapter.questActionListener.onQuestNext();
                }
                delayHandler = null;
              }
            }, 800);
          }

        } else {
          // A wrong answer keeps the page open so the marked right option and the analysis button
          // can be seen. The next tap reaches the "下一题" branch.
          holder.confirmButton.setText("下一题");
          delayHandler = null;
          holder.confirmButton.setEnabled(true);
          holder.confirmButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
          adapter.trackParams.put("click_feedback", "错误");
        }
        adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        QuestUploadBean uploadBean = new QuestUploadBean();
        uploadBean.grasp_type = adapter.quest.grasp_type;
        uploadBean.exercise_type = adapter.quest.exercise_type;
        uploadBean.answer_results = adapter.answerResult;
        uploadBean.id = adapter.quest.id;
        uploadBean.is_auto_generation = adapter.quest.is_auto_generate;
        if (adapter.questActionListener != null) {
          adapter.questActionListener.onQuestUpload(uploadBean);
        }
        // On the last question with a completion label, the label becomes completeText so the next
        // tap reaches the completion branch. onComplete(false) is reported here and
        // onComplete(true) there. Example: with is_end 1 and a wrong answer, the label is first
        // set to "下一题" and then replaced here.
        if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.completeText)) {
          holder.confirmButton.setText(adapter.completeText);
          if (null != adapter.questActionListener) {
            adapter.questActionListener.onComplete(false);
          }
        }
      } else if (confirmText.equals("下一题")) {
        adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
        adapter.trackParams.put("click_location", "下一题");
        adapter.trackParams.put("click_feedback", "");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        if (adapter.questActionListener != null) {
          adapter.questActionListener.onQuestNext();
        }

      } else if (confirmText.equals(adapter.completeText)) {
        adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
        adapter.trackParams.put("click_location", "完成闯关");
        // Click feedback here is derived from QuestFragment.uploadList instead of a fixed string.
        QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        if (null != adapter.questActionListener) {
          adapter.questActionListener.onComplete(true);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
