/*
 * Drives the confirm button of the question card, using the button's current label as its state:
 * the 确定 label grades the pending choice, 下一题 moves on after a wrong answer, and finishText ends
 * the stage. Grading is done by AutoWordEnToChAdaper.showAnswerFeedback; this listener then reads
 * answerResult to pick an 800 ms automatic advance or a wait for 下一题, sends question_page_click
 * and uploads a QuestUploadBean through the adapter's listener. The state it reads and writes
 * lives on the adapter: selectedIndex, answerResult, trackParams and quest.
 */
package com.fz.childmodule.stage.test.autoQuest.wordEnToCh;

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

public class AutoWordEnToChAdaper$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List options;
    /**
     * Set only while the delayed advance is pending; cleared when it runs or when the answer is
     * wrong.
     */
    public Handler handler;
    public final AutoWordEnToChAdaper.WordAudioVH wordViewHolder;
    public final List icons;
    public final AutoWordEnToChAdaper adapter;
    public final List chooseBeans;
    public AutoWordEnToChAdaper$6(AutoWordEnToChAdaper adapter, AutoWordEnToChAdaper.WordAudioVH wordViewHolder, List options, List icons, List chooseBeans) {
        this.adapter = adapter;
        this.wordViewHolder = wordViewHolder;
        this.options = options;
        this.icons = icons;
        this.chooseBeans = chooseBeans;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23000, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            // Trimmed so spaces around the label do not break the comparisons below.
            String actionText = wordViewHolder.sureView.getText().toString().trim();
            // With no option picked yet, selectedIndex is still -1 and a confirm tap only records
            // the click.
            if (adapter.selectedIndex == -1 && actionText.equals("确定")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (actionText.equals("确定")) {
                // Must run before answerResult is read, since it sets 1 or 0 and also disables the
                // options.
                AutoWordEnToChAdaper.showAnswerFeedback(adapter, options, icons, adapter.selectedIndex, chooseBeans, wordViewHolder);
                //上报点击反馈
                adapter.trackParams.put("click_location", "确定");
                if (adapter.answerResult == 1) {
                    adapter.trackParams.put("click_feedback", "正确");
                    // A correct answer advances after 800 ms unless this is the last quest and a
                    // finish label exists; the button is disabled meanwhile so a second tap cannot
                    // grade or advance again.
                    if (adapter.quest.is_end != 1 || TextUtils.isEmpty(adapter.finishText)) {
                        wordViewHolder.sureView.setEnabled(false);
                        wordViewHolder.sureView.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (adapter.listener != null) {
                                    adapter.listener.onQuestNext();
                                }
                                handler = null;
                            }
                        }, 800);
                    }
                } else {
                    // A wrong answer keeps the button enabled and relabels it 下一题, so the learner
                    // can open the analysis first and the next tap takes the 下一题 branch.
                    handler = null;
                    wordViewHolder.sureView.setEnabled(true);
                    wordViewHolder.sureView.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    adapter.trackParams.put("click_feedback", "错误");
                    wordViewHolder.sureView.setText("下一题");
                }
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                // Uploaded after every grading, right or wrong.
                QuestUploadBean questUploadBean = new QuestUploadBean();
                questUploadBean.grasp_type = adapter.quest.grasp_type;
                questUploadBean.exercise_type = adapter.quest.ai_exercise_type;
                questUploadBean.answer_results = adapter.answerResult;
                questUploadBean.id = adapter.quest.id;
                questUploadBean.is_auto_generation = adapter.quest.is_auto_generate;
                if (adapter.listener != null) {
                    adapter.listener.onQuestUpload(questUploadBean);
                }
                // On the last quest this relabels the button to finishText, replacing 下一题 after a
                // wrong answer, so the next tap takes the finishText branch.
                if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.finishText)) {
                    wordViewHolder.sureView.setText(adapter.finishText);
                    if (adapter.listener != null) {
                        adapter.listener.onComplete(false);
                    }
                }
            } else if (actionText.equals("下一题")) {
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.trackParams.put("click_location", "下一题");
                // Blanked because trackParams is shared and still holds the grading feedback.
                adapter.trackParams.put("click_feedback", "");
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.listener != null) {
                    adapter.listener.onQuestNext();
                }
            } else if (actionText.equals(adapter.finishText)) {
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.trackParams.put("click_location", "完成闯关");
                // The feedback value comes from QuestTrackUtil and QuestFragment.uploadList rather
                // than from this single answer.
                QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.listener != null) {
                    adapter.listener.onComplete(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
