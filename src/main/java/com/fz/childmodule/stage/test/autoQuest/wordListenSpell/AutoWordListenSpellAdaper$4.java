/*
 * Drives the confirm button, whose label picks one of three steps. "确定" grades the spelled word
 * against right_word, plays a feedback sound, locks the chips, reports and uploads the result,
 * then either moves on by itself or shows the reference answer. "下一题" asks the listener for the
 * next question, and a label equal to finishText completes the stage. The label set in each step
 * decides what the next tap does. State is shared with the adapter through answerResult,
 * trackParams and feedbackPlayer.
 */
package com.fz.childmodule.stage.test.autoQuest.wordListenSpell;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.AutoGroupWord;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;

public class AutoWordListenSpellAdaper$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoGroupWord groupWord;
    public final AutoWordListenSpellAdaper.MyViewHolder holder;
    public final AutoWordListenSpellAdaper adapter;
    /**
     * Holds the pending automatic advance after a correct answer. It is cleared when the runnable
     * runs, and it is set to null on a wrong answer.
     */
    public Handler handler;
    public AutoWordListenSpellAdaper$4(AutoWordListenSpellAdaper adapter, AutoWordListenSpellAdaper.MyViewHolder holder, AutoGroupWord groupWord) {
        this.adapter = adapter;
        this.holder = holder;
        this.groupWord = groupWord;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23021, new Class[]{View.class},Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else {
            try {
                // The button's text, not a flag, chooses the branch. Each setText below therefore
                // changes what the next tap does.
                String buttonText = holder.sureButton.getText().toString().trim();
                if (buttonText.equals("确定")) {
                    // The comparison is exact and case-sensitive, for example "Cat" does not match
                    // "cat". Only the outer spaces of the typed word are trimmed.
                    String answer = holder.wordView.getText().toString().trim();
                    String right = groupWord.in_group_word.right_word;
                    SpannableString spannableString = new SpannableString(answer);
                    // Rebuilt if missing so the feedback sound can still play.
                    if (adapter.feedbackPlayer == null) {
                        adapter.feedbackPlayer = new MediaPlayer();
                    }
                    if (answer.equals(right)) {
                        // answerResult is set here because the branch further down reads it.
                        adapter.answerResult = 1;
                        holder.wordView.setTextColor(adapter.activity.getResources().getColor(R.color.child_stage_green_4DD250));
                        // reset clears the sound from an earlier answer so a new data source can
                        // be set.
                        adapter.feedbackPlayer.reset();
                        AssetFileDescriptor fd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);

                        try {
                            adapter.feedbackPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                            adapter.feedbackPlayer.prepare();
                            // Once setDataSource has returned, the player no longer needs the
                            // descriptor, so it can be closed after prepare.
                            fd.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        // Feedback plays at half volume on both channels.
                        adapter.feedbackPlayer.setVolume(0.5f, 0.5f);
                        adapter.feedbackPlayer.start();
                    } else {
                        holder.wordView.setTextColor(adapter.activity.getResources().getColor(R.color.c10));
                        adapter.feedbackPlayer.reset();
                        AssetFileDescriptor fd1 = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);

                        try {
                            adapter.feedbackPlayer.setDataSource(fd1.getFileDescriptor(), fd1.getStartOffset(), fd1.getLength());
                            adapter.feedbackPlayer.prepare();
                            fd1.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        adapter.feedbackPlayer.setVolume(0.5f, 0.5f);
                        adapter.feedbackPlayer.start();
                        adapter.answerResult = 0;

                        // The analysis button appears only after a wrong answer.
                        holder.analysisButton.setVisibility(View.VISIBLE);
                    }

                    // 作答后禁止再点选选项
                    holder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            return false;
                        }
                    });
                    // trackParams is one shared map, so these puts overwrite the values left by
                    // the last chip tap.
                    adapter.trackParams.put("click_location", "确定");
                    // The chips are hidden once the answer is graded.
                    holder.tagLayout.setVisibility(View.GONE);
                    if (adapter.answerResult == 1) {
                        adapter.trackParams.put("click_feedback", "正确");

                        holder.referenceLayout.setVisibility(View.GONE);
                        holder.stageIcon.setVisibility(View.VISIBLE);
                        // A correct answer moves on by itself unless this is the last question
                        // with a finish label. With is_end 0, onQuestNext runs after 800 ms. With
                        // is_end 1 and a non-empty finishText, nothing is scheduled and the finish
                        // label is set further down.
                        if (adapter.quest.is_end != 1 || TextUtils.isEmpty(adapter.finishText)) {
                            // The button is disabled and greyed so a second tap cannot rerun the
                            // grading during the delay.
                            holder.sureButton.setEnabled(false);
                            holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                            this.handler = new Handler();
                            //handler后面写的数据是你要延迟的时间
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23022, new Class[0],Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (null != adapter.actionListener) {
                                        adapter.actionListener.onQuestNext();
                                    }
                                    // Clearing the handler marks that no advance is pending any
                                    // more.
                                    AutoWordListenSpellAdaper$4.this.handler = null;
                                }
                            }, 800);
                        }
                    } else {
                        // Wrong answers wait for the user. The label becomes "下一题", so the next
                        // tap takes the second branch.
                        holder.sureButton.setText("下一题");
                        this.handler = null;
                        holder.sureButton.setEnabled(true);
                        holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                        adapter.trackParams.put("click_feedback", "错误");
                        holder.stageIcon.setVisibility(View.GONE);
                        holder.referenceLayout.setVisibility(View.VISIBLE);
                        // The reference line shows the expected spelling next to the user's word.
                        holder.referenceText.setText(groupWord.in_group_word.right_word);
                    }
                    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

                    // The result for the server is built from the question fields plus
                    // answerResult. Only the listener, when set, receives it.
                    QuestUploadBean bean = new QuestUploadBean();
                    bean.grasp_type = adapter.quest.grasp_type;
                    bean.exercise_type = adapter.quest.ai_exercise_type;
                    bean.answer_results = adapter.answerResult;
                    bean.id = adapter.quest.id;
                    bean.is_auto_generation = adapter.quest.is_auto_generate;
                    if (adapter.actionListener != null) {
                        adapter.actionListener.onQuestUpload(bean);
                    }

                    // On the last question with a finish label, the button shows finishText so the
                    // next tap takes the third branch. onComplete(false) is called now, and
                    // onComplete(true) follows on that later tap.
                    if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.finishText)) {
                        holder.sureButton.setText(adapter.finishText);
                        if (adapter.actionListener != null) {
                            adapter.actionListener.onComplete(false);
                        }
                    }
                } else if (buttonText.equals("下一题")) {
                    // click_feedback is cleared so the previous answer's value in the shared map
                    // is not sent with this event.
                    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                    adapter.trackParams.put("click_location", "下一题");
                    adapter.trackParams.put("click_feedback", "");
                    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                    if (adapter.actionListener != null) {
                        adapter.actionListener.onQuestNext();
                    }
                } else if (buttonText.equals(adapter.finishText)) {
                    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                    adapter.trackParams.put("click_location", "完成闯关");
                    //将所有题目的正误情况都存入trackParams
                    QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                    if (adapter.actionListener != null) {
                        adapter.actionListener.onComplete(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // Reached on every non-patched path. The patched path reports and returns above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
