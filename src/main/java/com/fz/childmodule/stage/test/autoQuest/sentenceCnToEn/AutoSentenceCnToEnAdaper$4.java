/*
 * Runs the confirm button of a sentence-building question, with the button's current label
 * choosing what a press does. On "确定" it grades the adapter's selectedWords against the sentence's
 * answer list, colours each chosen word, locks the option tags, plays a right or wrong sound and
 * reports the result through the action listener and tracking. A correct answer then moves on
 * after a delay, a wrong one shows the reference answer and relabels the button. On "下一题" it asks
 * the listener for the next question, and on the adapter's end text it asks the listener to
 * finish.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.AutoSentenceTranslateToEn;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;

public class AutoSentenceCnToEnAdaper$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only while a correct answer's delayed move to the next question is pending; the posted
     * task and the wrong-answer branch set it back to null.
     */
    public Handler delayHandler;
    public final AutoSentenceCnToEnAdaper adapter;
    public final AutoSentenceCnToEnAdaper.MyViewHolder holder;
    public final AutoSentenceTranslateToEn sentence;

    public AutoSentenceCnToEnAdaper$4(AutoSentenceCnToEnAdaper adapter, AutoSentenceCnToEnAdaper.MyViewHolder holder, AutoSentenceTranslateToEn sentence) {
        this.adapter = adapter;
        this.holder = holder;
        this.sentence = sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22917, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            // The label acts as the state: the branches below compare it with "确定", "下一题" and the
            // adapter's endText in that order, and the first match wins.
            String text = this.holder.sureButton.getText().toString().trim();
            // Pressing "确定" with no word chosen only tracks the click, so an empty selection is
            // never graded.
            if (this.adapter.selectedWords.size() <= 0 && text.equals("确定")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            TagFlowLayout.OnTagClickListener onTagClickListener;
            if (text.equals("确定")) {

                //对错判断
                boolean isRight = true;
                if (this.adapter.selectedWords.size() != this.sentence.in_sentence_translate_to_en.answer.size()) {
                    isRight = false;
                }
                // selectSize is at least 1 here because of the early return above.
                StringBuilder sb = new StringBuilder();
                int selectSize = this.adapter.selectedWords.size();
                int answerSize = this.sentence.in_sentence_translate_to_en.answer.size();
                // allRight starts true and is cleared by any word coloured red; it alone decides
                // the result value, the sound and the branches that follow.
                boolean allRight = true;
                // Compares by position. With answer [I, am] and a selection of [I, am, ok], the
                // count check fails, so all three words are red. With a matching count, each word
                // is green only if it equals the answer word at the same index.
                for (int m = 0; m < selectSize; m++) {
                    String value = this.adapter.selectedWords.get(m).trim();
                    if (m < answerSize) {
                        if (value.equals(this.sentence.in_sentence_translate_to_en.answer.get(m).trim()) && isRight) {
                            sb.append("<font color=\"#4DD250\">" + value + " </font>");
                        } else {
                            allRight = false;
                            sb.append("<font color=\"#FF5555\">" + value + " </font>");
                        }
                    } else {
                        allRight = false;
                        sb.append("<font color=\"#FF5555\">" + value + " </font>");
                    }
                }
                // Html.fromHtml turns the font tags into coloured spans, replacing the plain text
                // the tag listener built.
                this.holder.resultView.setText(Html.fromHtml(sb.toString()));
                //答案反馈后 后续不能在点击
                this.holder.optionsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        return false;
                    }
                });
                // A new player is made only when the field is null; otherwise the same player is
                // reset and reused for each result sound.
                if (null == this.adapter.feedbackPlayer) {
                    this.adapter.feedbackPlayer = new MediaPlayer();
                }
                if (allRight) {
                    this.adapter.answerResult = 1;
                    // reset returns the player to its idle state so setDataSource is allowed again
                    // after an earlier sound; the raw resource is read through its file descriptor
                    // with start offset and length.
                    this.adapter.feedbackPlayer.reset();
                    AssetFileDescriptor localAssetFileDescriptor = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                    try {
                        this.adapter.feedbackPlayer.setDataSource(localAssetFileDescriptor.getFileDescriptor(), localAssetFileDescriptor.getStartOffset(), localAssetFileDescriptor.getLength());
                        // prepare is synchronous, so the sound is loaded before start below; an
                        // IOException is only printed.
                        this.adapter.feedbackPlayer.prepare();
                        localAssetFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.adapter.feedbackPlayer.setVolume(0.5f, 0.5F);
                    this.adapter.feedbackPlayer.start();
                } else {
                    // answerResult is 0 for wrong and 1 for right; it stays -1 from construction
                    // until a first grading.
                    this.adapter.answerResult = 0;
                    this.adapter.feedbackPlayer.reset();
                    AssetFileDescriptor localAssetFileDescriptor = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                    try {
                        this.adapter.feedbackPlayer.setDataSource(localAssetFileDescriptor.getFileDescriptor(), localAssetFileDescriptor.getStartOffset(), localAssetFileDescriptor.getLength());
                        this.adapter.feedbackPlayer.prepare();
                        localAssetFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.adapter.feedbackPlayer.setVolume(0.5f, 0.5F);
                    this.adapter.feedbackPlayer.start();
                    // The analysis view is revealed here, and its own listener opens the
                    // explanation screen.
                    this.holder.analysisView.setVisibility(View.VISIBLE);
                }
                // The bean copies the question's identifiers and the new answerResult and goes to
                // the listener before the view changes below.
                QuestUploadBean bean = new QuestUploadBean();
                bean.grasp_type = this.adapter.quest.grasp_type;
                bean.exercise_type = this.adapter.quest.ai_exercise_type;
                bean.answer_results = this.adapter.answerResult;
                bean.id = this.adapter.quest.id;
                bean.is_auto_generation = this.adapter.quest.is_auto_generate;
                if (this.adapter.actionListener != null) {
                    this.adapter.actionListener.onQuestUpload(bean);
                }
                // On the question with is_end 1 and a non-empty endText, the button becomes the
                // finish button and onComplete(false) is called now; onComplete(true) follows when
                // that button is pressed.
                if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.endText)) {
                    this.holder.sureButton.setText(this.adapter.endText);
                    if (this.adapter.actionListener!=null){
                        this.adapter.actionListener.onComplete(false);
                    }
                }

                this.adapter.trackParams.put("click_location", "确定");
                // Options hide after every grading; the coloured result line stays as the
                // feedback.
                this.holder.optionsLayout.setVisibility(View.GONE);
                if (this.adapter.answerResult == 1) {
                    this.adapter.trackParams.put("click_feedback", "正确");
                    this.holder.referenceLayout.setVisibility(View.GONE);
                    this.holder.stageIcon.setVisibility(View.VISIBLE);
                    // Correct on the finishing question: the button stays enabled with the end
                    // text, waiting for the finish press.
                    if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.endText)) {

                    } else {
                        // Otherwise a correct answer disables and greys the button, then calls
                        // onQuestNext after 800 ms, so the label never needs to change.
                        this.holder.sureButton.setEnabled(false);
                        this.holder.sureButton.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        this.delayHandler = new Handler();
                        this.delayHandler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22918,
                                        new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                OnQuestActionListener listener = AutoSentenceCnToEnAdaper$4.this.adapter.actionListener;
                                if (listener != null) {
                                    listener.onQuestNext();
                                }
                                // Clearing the field marks that no move is pending any more.
                                AutoSentenceCnToEnAdaper$4.this.delayHandler = null;
                            }
                        }, 800);
                    }
                } else {
                    // A wrong answer changes the label to "下一题" unless the button is already the
                    // finish button, so the next press follows that branch.
                    if (this.adapter.quest.is_end != 1 || TextUtils.isEmpty(this.adapter.endText)) {
                        this.holder.sureButton.setText("下一题");
                    }
                    // A wrong answer schedules no move, so the field is cleared and the button
                    // stays enabled for the user to continue.
                    this.delayHandler = null;
                    this.holder.sureButton.setEnabled(true);
                    this.holder.sureButton.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    this.adapter.trackParams.put("click_feedback", "错误");
                    this.holder.stageIcon.setVisibility(View.GONE);
                    this.holder.referenceLayout.setVisibility(View.VISIBLE);
                    String rAString = "";
                    for (int i = 0; i < this.sentence.in_sentence_translate_to_en.answer.size(); i++) {
                        rAString = rAString + this.sentence.in_sentence_translate_to_en.answer.get(i) + " ";
                    }
                    this.holder.referenceAnswer.setText(rAString);
                }
                // These keys go in after the branch so the event carries the click_feedback chosen
                // above.
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                onTagClickListener = new TagFlowLayout.OnTagClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        return false;
                    }
                };
                this.holder.optionsLayout.setOnTagClickListener(onTagClickListener);
            } else if (text.equals("下一题")) {
                // click_feedback is blanked because trackParams still holds the graded press's
                // feedback.
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);

                this.adapter.trackParams.put("click_location", "下一题");
                this.adapter.trackParams.put("click_feedback", "");
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.actionListener != null) {
                    this.adapter.actionListener.onQuestNext();
                }
            } else if (text.equals(this.adapter.endText)) {
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.trackParams.put("click_location", "完成闯关");
                // Unlike the other branches, this event's feedback comes from
                // QuestFragment.uploadList, a static list held outside this adapter.
                QuestTrackUtil.putClickFeedback(this.adapter.trackParams, QuestFragment.uploadList);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.actionListener != null) {
                    this.adapter.actionListener.onComplete(true);
                }
            }
        } catch (Exception e) {
            // Any exception from the handler is printed and swallowed, and the click is still
            // tracked below.
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
