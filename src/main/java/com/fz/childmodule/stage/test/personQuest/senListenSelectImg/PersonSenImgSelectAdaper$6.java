/*
 * Handles the single action button sureText, whose current label decides what a click does. With
 * "确定" (confirm) it grades the selection through checkAnswer, tracks the result, uploads a
 * QuestUploadBean, then either advances after a delay or relabels the button. With "下一题" (next
 * question) it asks the listener for the next question, and with the adapter's finishText it
 * reports completion. The label works as the state: a wrong answer relabels the button to "下一题"
 * and the last question relabels it to finishText, so the next click takes the other branch. Any
 * exception inside is printed, and the click is still tracked.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectImg;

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

public class PersonSenImgSelectAdaper$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the Handler for the delayed advance after a correct answer. The delayed task sets it
     * back to null when it runs, and a wrong answer sets it to null as well.
     */
    public Handler handler;
    public final PersonSenImgSelectAdaper adapter;
    public final PersonSenImgSelectAdaper.MyViewHolder holder;
    public final List imageViews;
    public final List options;
    public final List resultViews;

    public PersonSenImgSelectAdaper$6(PersonSenImgSelectAdaper adapter, PersonSenImgSelectAdaper.MyViewHolder holder, List imageViews, List resultViews, List options) {
        this.adapter = adapter;
        this.holder = holder;
        this.imageViews = imageViews;
        this.resultViews = resultViews;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23349, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        try {
            // trim keeps surrounding whitespace in the label from breaking the string comparisons
            // below.
            String text = this.holder.sureText.getText().toString().trim();
            // selectedIndex stays -1 until an option is tapped, so confirming with nothing chosen
            // only shows a toast and grades nothing.
            if (this.adapter.selectedIndex == -1 && text.equals("确定")) {
                Toast.makeText(this.adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (text.equals("确定")) {
                // checkAnswer must run first, because it sets adapter.answerResult to 1 or 0, and
                // the branch below and the upload bean both read that value.
                PersonSenImgSelectAdaper.checkAnswer(this.adapter, this.imageViews, this.resultViews, this.adapter.selectedIndex, this.options, this.holder);
                this.adapter.trackMap.put("click_location", "确定");
                if (this.adapter.answerResult == 1) {
                    this.adapter.trackMap.put("click_feedback", "正确");
                    // Example: a correct answer with is_end 0 disables and greys the button, then
                    // calls onQuestNext after 800 ms. With is_end 1 and a non-empty finishText, no
                    // timer starts; the button is relabelled further down instead.
                    if (this.adapter.quest.is_end != 1 || TextUtils.isEmpty(this.adapter.finishText)) {
                        // Disabling the button keeps a second confirm during the 800 ms wait from
                        // grading and uploading again.
                        this.holder.sureText.setEnabled(false);
                        this.holder.sureText.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        this.handler = new Handler();
                        this.handler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23350, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                if (PersonSenImgSelectAdaper$6.this.adapter.listener != null) {
                                    PersonSenImgSelectAdaper$6.this.adapter.listener.onQuestNext();
                                }

                                // Clears the reference once the delayed advance has run.
                                PersonSenImgSelectAdaper$6.this.handler = null;
                            }
                        }, 800L);
                    }
                } else {
                    // After a wrong answer the button stays enabled with the next-question label,
                    // so the learner can look at the marked options and then advance by hand.
                    this.holder.sureText.setText("下一题");
                    this.handler = null;
                    this.holder.sureText.setEnabled(true);
                    this.holder.sureText.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    this.adapter.trackMap.put("click_feedback", "错误");
                }

                // trackMap is shared by every handler of this adapter, so this event also carries
                // keys that earlier events put, unless they are overwritten here.
                this.adapter.trackMap.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackMap);
                // The bean is built and handed to onQuestUpload for both right and wrong answers;
                // answer_results is the 1 or 0 that checkAnswer just set.
                QuestUploadBean bean = new QuestUploadBean();
                bean.grasp_type = this.adapter.quest.grasp_type;
                bean.exercise_type = this.adapter.quest.exercise_type;
                bean.answer_results = this.adapter.answerResult;
                bean.id = this.adapter.quest.id;
                bean.is_auto_generation = this.adapter.quest.is_auto_generate;
                if (this.adapter.listener != null) {
                    this.adapter.listener.onQuestUpload(bean);
                }

                // This check runs after both branches. On the last question with a non-empty
                // finishText, the finishText label therefore replaces "下一题" even after a wrong
                // answer. onComplete is called with false here, and with true when the button is
                // later pressed with the finishText label.
                if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.finishText)) {
                    this.holder.sureText.setText(this.adapter.finishText);
                    if (this.adapter.listener != null) {
                        this.adapter.listener.onComplete(false);
                    }
                }
            } else if (text.equals("下一题")) {
                this.adapter.trackMap.put("click_location", "下一题");
                // An empty click_feedback keeps the graded click's result from being sent again
                // with this event.
                this.adapter.trackMap.put("click_feedback", "");
                this.adapter.trackMap.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackMap);
                if (this.adapter.listener != null) {
                    this.adapter.listener.onQuestNext();
                }
            } else if (text.equals(this.adapter.finishText)) {
                this.adapter.trackMap.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.trackMap.put("click_location", "完成闯关");
                // For this event, click_feedback is filled by QuestTrackUtil from
                // QuestFragment.uploadList rather than from this question's answerResult.
                QuestTrackUtil.putClickFeedback(this.adapter.trackMap, QuestFragment.uploadList);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackMap);
                if (this.adapter.listener != null) {
                    this.adapter.listener.onComplete(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
