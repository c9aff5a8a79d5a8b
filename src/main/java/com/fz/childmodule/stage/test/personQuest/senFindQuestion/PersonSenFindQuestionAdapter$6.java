/*
 * Click listener for the confirm button; what it does depends on the button's current label. With
 * 确定 (confirm), it grades the choice through checkAnswer, logs a question_page_click event and
 * hands a QuestUploadBean to the adapter's action listener. It then moves on, either 800 ms later
 * for a right answer or by relabelling itself 下一题 (next question) for a wrong one. With 下一题 it
 * logs and asks for the next question; with the adapter's finishText it logs and reports
 * completion. The adapter's selectedIndex, answerState and trackParams are shared with the option
 * listeners and checkAnswer.
 */
package com.fz.childmodule.stage.test.personQuest.senFindQuestion;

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

public class PersonSenFindQuestionAdapter$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handler for the delayed move after a right answer. It is set to null when that runnable
     * runs, and also when the answer is wrong.
     */
    public Handler handler;
    public final PersonSenFindQuestionAdapter adapter;
    public final PersonSenFindQuestionAdapter.WordAudioVH holder;
    public final List imageViews;
    public final List optionViews;
    public final List options;

    public PersonSenFindQuestionAdapter$6(PersonSenFindQuestionAdapter adapter, PersonSenFindQuestionAdapter.WordAudioVH holder, List optionViews, List imageViews, List options) {
        this.adapter = adapter;
        this.holder = holder;
        this.optionViews = optionViews;
        this.imageViews = imageViews;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23250, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            // The label is trimmed and compared as text, so the branch taken follows whatever this
            // listener last wrote to the button.
            String textContent = this.holder.tvSure.getText().toString().trim();
            // selectedIndex stays -1 until an option listener calls selectOption. So confirming
            // with nothing chosen only shows a toast asking for a choice; nothing is graded or
            // logged.
            if (this.adapter.selectedIndex == -1 && textContent.equals("确定")) {
                Toast.makeText(this.adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (textContent.equals("确定")) {
                // checkAnswer has to run first. It sets adapter.answerState (1 right, 0 wrong),
                // which picks the branch below and is sent in the upload.
                PersonSenFindQuestionAdapter.checkAnswer(this.adapter, this.optionViews, this.imageViews, this.adapter.selectedIndex, this.options, this.holder);
                this.adapter.trackParams.put("click_location", "确定");
                if (this.adapter.answerState == 1) {
                    this.adapter.trackParams.put("click_feedback", "正确");
                    // On the last question with a non-empty finishText, nothing is scheduled here.
                    // Instead, the label is replaced with finishText further down.
                    if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.finishText)) {
                    } else {
                        // Disabling the button stops a second tap from grading again while the 800
                        // ms delay is pending.
                        this.holder.tvSure.setEnabled(false);
                        this.holder.tvSure.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        this.handler = new Handler();
                        this.handler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23251, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // Runs 800 ms after a right answer. It asks the listener, if one
                                // is set, for the next question, then drops the handler reference.
                                if (PersonSenFindQuestionAdapter$6.this.adapter.actionListener != null) {
                                    PersonSenFindQuestionAdapter$6.this.adapter.actionListener.onQuestNext();
                                }
                                PersonSenFindQuestionAdapter$6.this.handler = null;
                            }
                        }, 800L);
                    }
                } else {
                    // A wrong answer keeps the button enabled and relabels it, so the next tap
                    // takes the 下一题 branch below.
                    this.holder.tvSure.setText("下一题");
                    this.handler = null;
                    this.holder.tvSure.setEnabled(true);
                    this.holder.tvSure.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    this.adapter.trackParams.put("click_feedback", "错误");
                }
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                // The upload carries the question's identifiers and answerState, for example
                // answer_results 0 after a wrong choice.
                QuestUploadBean uploadBean = new QuestUploadBean();
                uploadBean.grasp_type = this.adapter.quest.grasp_type;
                uploadBean.exercise_type = this.adapter.quest.exercise_type;
                uploadBean.answer_results = this.adapter.answerState;
                uploadBean.id = this.adapter.quest.id;
                uploadBean.is_auto_generation = this.adapter.quest.is_auto_generate;
                if (this.adapter.actionListener != null) {
                    this.adapter.actionListener.onQuestUpload(uploadBean);
                }
                // On the last question (is_end 1) with a finish label, the button shows
                // finishText, so the next tap takes the completion branch. onComplete(false) is
                // reported now and onComplete(true) on that later tap.
                if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.finishText)) {
                    this.holder.tvSure.setText(this.adapter.finishText);
                    if (this.adapter.actionListener != null) {
                        this.adapter.actionListener.onComplete(false);
                    }
                }
            } else if (textContent.equals("下一题")) {
                // Moving on after a wrong answer clears click_feedback, which would otherwise
                // still hold 错误 from grading.
                this.adapter.trackParams.put("click_feedback", "");
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.trackParams.put("click_location", "下一题");
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.actionListener != null) {
                    this.adapter.actionListener.onQuestNext();
                }
            } else if (textContent.equals(this.adapter.finishText)) {
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.trackParams.put("click_location", "完成闯关");
                // click_feedback here is filled by QuestTrackUtil from QuestFragment.uploadList, a
                // static list, not from this question's state.
                QuestTrackUtil.putClickFeedback(this.adapter.trackParams, QuestFragment.uploadList);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.actionListener != null) {
                    this.adapter.actionListener.onComplete(true);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the click is still reported below.
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
