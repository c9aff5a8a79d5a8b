/*
 * Handles taps on the action button under the question, where the button's current label decides
 * what a tap does. With the escaped label constant showing, it grades the chosen option through
 * showAnswerResult and logs a "question_page_click" event. It then uploads a QuestUploadBean
 * through the listener and, on a correct answer, moves on after 800 ms; on a wrong one it relabels
 * the button "下一题". With "下一题" showing it logs and asks for the next question, and with the
 * adapter's finishText showing it logs a summary and reports completion. It reads and writes the
 * adapter's shared fields: selectedPosition, answerResult and trackParams.
 */
package com.fz.childmodule.stage.test.personQuest.wordFindDifferent;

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

public class PersonWordFindDifferentAdapter$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordFindDifferentAdapter adapter;
    /**
     * The holder gives access to the action button, whose text is both read to pick a branch and
     * rewritten to move to the next state.
     */
    public final PersonWordFindDifferentAdapter.WordAudioVH holder;
    public final List optionViews;
    public final List optionImages;
    public final List options;
    /**
     * Set only while a delayed advance is pending; the posted runnable clears it after it fires,
     * and a wrong answer clears it as well.
     */
    public Handler handler;

    public PersonWordFindDifferentAdapter$6(PersonWordFindDifferentAdapter adapter, PersonWordFindDifferentAdapter.WordAudioVH holder,
            List optionViews, List optionImages, List options) {
        this.adapter = adapter;
        this.holder = holder;
        this.optionViews = optionViews;
        this.optionImages = optionImages;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23446, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            // The trimmed label acts as the state: it is compared first with the escaped constant,
            // then with "下一题", then with finishText, and text matching none of them leads to
            // nothing but the click report.
            String status = this.holder.sureView.getText().toString().trim();
            // selectedPosition is -1 until chooseOption has run, so grading is refused with a
            // toast rather than indexing the option lists with -1.
            if (this.adapter.selectedPosition == -1 && status.equals("\u786e\u5b9a")) {
                Toast.makeText(this.adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (status.equals("\u786e\u5b9a")) {
                // showAnswerResult sets adapter.answerResult to 1 or 0, so it must run before the
                // branch below reads that value.
                PersonWordFindDifferentAdapter.showAnswerResult(this.adapter, this.optionViews, this.optionImages, this.adapter.selectedPosition, this.options, this.holder);
                this.adapter.trackParams.put("click_location", "确定");
                if (this.adapter.answerResult == 1) {
                    this.adapter.trackParams.put("click_feedback", "正确");
                    // The delayed advance happens unless this is the last question (is_end 1) and
                    // a finish text exists. For example, is_end 1 with an empty finishText still
                    // advances after 800 ms, while is_end 1 with finishText set waits for the
                    // finish tap.
                    if (this.adapter.questBean.is_end != 1 || TextUtils.isEmpty(this.adapter.finishText)) {
                        // The button is disabled and greyed so that a second tap cannot grade
                        // again during the delay.
                        this.holder.sureView.setEnabled(false);
                        this.holder.sureView.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        // new Handler() binds to the looper of the thread running onClick, the UI
                        // thread, so onQuestNext is also called there.
                        this.handler = new Handler();
                        this.handler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23447, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                OnQuestActionListener listener = PersonWordFindDifferentAdapter$6.this.adapter.questActionListener;
                                if (listener != null) {
                                    listener.onQuestNext();
                                }
                                PersonWordFindDifferentAdapter$6.this.handler = null;
                            }
                        }, 800);
                    }
                } else {
                    // On a wrong answer the button stays enabled and is relabelled "下一题", so the
                    // next tap takes the "下一题" branch; showAnswerResult has already shown the
                    // analysis button if analysis exists.
                    this.adapter.trackParams.put("click_feedback", "错误");
                    this.handler = null;
                    this.holder.sureView.setEnabled(true);
                    this.holder.sureView.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    this.holder.sureView.setText("下一题");
                }

                // trackParams is the adapter's shared map, so every key written by earlier clicks
                // stays in it unless this event overwrites it.
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.questBean.level);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                // The upload carries the grade that showAnswerResult has just computed, together
                // with the question's id and type fields.
                QuestUploadBean questUploadBean = new QuestUploadBean();
                questUploadBean.grasp_type = this.adapter.questBean.grasp_type;
                questUploadBean.exercise_type = this.adapter.questBean.exercise_type;
                questUploadBean.answer_results = this.adapter.answerResult;
                questUploadBean.id = this.adapter.questBean.id;
                questUploadBean.is_auto_generation = this.adapter.questBean.is_auto_generate;
                if (this.adapter.questActionListener != null) {
                    this.adapter.questActionListener.onQuestUpload(questUploadBean);
                }

                // On the last question with a finish text, the label becomes finishText whatever
                // the grade, which overwrites a wrong answer's "下一题", so the next tap takes the
                // finish branch; onComplete(false) is reported at once.
                if (this.adapter.questBean.is_end == 1) {
                    if (!TextUtils.isEmpty(this.adapter.finishText)) {
                        this.holder.sureView.setText(this.adapter.finishText);
                        if (this.adapter.questActionListener != null) {
                            this.adapter.questActionListener.onComplete(false);
                        }
                    }
                }
            } else if (status.equals("下一题")) {
                // "下一题" sets click_feedback to an empty string because the shared map would
                // otherwise still hold the "正确" or "错误" value from grading.
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.questBean.level);
                this.adapter.trackParams.put("click_location", "下一题");
                this.adapter.trackParams.put("click_feedback", "");
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.questActionListener != null) {
                    this.adapter.questActionListener.onQuestNext();
                }
            } else if (status.equals(this.adapter.finishText)) {
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.questBean.level);
                this.adapter.trackParams.put("click_location", "完成闯关");
                // Here the feedback value is derived by QuestTrackUtil from
                // QuestFragment.uploadList, not from this question's grade.
                QuestTrackUtil.putClickFeedback(this.adapter.trackParams, QuestFragment.uploadList);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.questActionListener != null) {
                    this.adapter.questActionListener.onComplete(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
