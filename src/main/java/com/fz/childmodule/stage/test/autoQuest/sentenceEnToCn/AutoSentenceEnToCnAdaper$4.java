/*
 * Drives the confirm button through its labels. On "确定" with at least one selection, it grades the
 * tapped sequence, colours each chosen piece, locks and hides the options, plays a sound and
 * uploads the result. A correct answer then advances after a delay, and a wrong one turns the
 * button into "下一题" and shows the reference answer. On the last question with a finish label, the
 * button takes that label instead. Later taps on "下一题" or on the finish label send tracking and
 * ask the listener for the next question or for completion.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.AutoSentenceTranslateToCn;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.List;

public class AutoSentenceEnToCnAdaper$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoSentenceEnToCnAdaper adapter;

    public final AutoSentenceEnToCnAdaper.MyViewHolder holder;

    public final AutoSentenceTranslateToCn translateBean;

    /**
     * Holds the delayed advance that runs after a correct answer; set to null once that advance
     * runs, or when the answer is wrong.
     */
    public Handler handler;

    public AutoSentenceEnToCnAdaper$4(AutoSentenceEnToCnAdaper adapter, AutoSentenceEnToCnAdaper.MyViewHolder holder, AutoSentenceTranslateToCn translateBean) {
        this.adapter = adapter;
        this.holder = holder;
        this.translateBean = translateBean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22935, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            try {
                // The trimmed button label alone selects the branch, so the labels set further
                // down must match the strings compared here.
                String sureText = this.holder.sureButton.getText().toString().trim();
                // A confirm tap with nothing selected is ignored; only the click report at the end
                // runs.
                if (this.adapter.selectedTexts.size() <= 0 && sureText.equals("确定")) {
                    ;
                } else {
                    if (sureText.equals("确定")) {
                        List<String> answerListSentence = this.translateBean.in_sentence_translate_to_cn.answer;
                        // A length mismatch fails every position, not only the extra or missing
                        // ones; for example, answer [我, 是] with selections [我] gives one red piece
                        // and a wrong result.
                        boolean isSizeCorrect = this.adapter.selectedTexts.size() == answerListSentence.size();
                        boolean isCorrect = true;
                        StringBuilder shouldText = new StringBuilder();
                        int userSize = this.adapter.selectedTexts.size();
                        int answerCount = answerListSentence.size();

                        // Each selection is compared with the answer at the same index, so order
                        // matters: answer [我, 是] with selections [是, 我] is wrong even though the
                        // same pieces were chosen.
                        for (int i = 0; i < userSize; ++i) {
                            String selectedText = this.adapter.selectedTexts.get(i).trim();
                            if (i < answerCount) {
                                String standardAnswer = answerListSentence.get(i).trim();
                                // A match means the selection equals the answer. For example, the
                                // answer "我" does not accept the selection "我们".
                                if (selectedText.equals(standardAnswer) && isSizeCorrect) {
                                    shouldText.append("<font color=\"#4DD250\">" + selectedText + "</font>");
                                } else {
                                    shouldText.append("<font color=\"#FF5555\">" + selectedText + "</font>");
                                    isCorrect = false;
                                }
                            } else {
                                // A selection beyond the answer's length has no counterpart and is
                                // marked red.
                                shouldText.append("<font color=\"#FF5555\">" + selectedText + "</font>");
                                isCorrect = false;
                            }
                        }

                        // Html.fromHtml turns the font tags into coloured spans, green for matches
                        // and red for the rest.
                        this.holder.resultText.setText(Html.fromHtml(shouldText.toString()));
                        // options can no longer be toggled once the answer is submitted
                        this.holder.optionsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    return false;
                                }
                        });
                        // The player is created in the adapter constructor; this recreates it if
                        // the field was set to null.
                        if (this.adapter.soundPlayer == null) {
                            this.adapter.soundPlayer = new MediaPlayer();
                        }

                        AssetFileDescriptor afd;
                        if (isCorrect) {
                            this.adapter.answerResult = 1;
                            // reset returns the player to its idle state, so a new data source can
                            // be set even after an earlier sound.
                            this.adapter.soundPlayer.reset();
                            afd = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);

                            try {
                                // The data source is given as the descriptor's offset and length
                                // because the raw sound is read from inside the package file
                                // rather than from a file of its own.
                                this.adapter.soundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                this.adapter.soundPlayer.prepare();
                                afd.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Both channels play at half volume.
                            this.adapter.soundPlayer.setVolume(0.5F, 0.5F);
                            this.adapter.soundPlayer.start();
                        } else {
                            this.adapter.answerResult = 0;
                            this.adapter.soundPlayer.reset();
                            afd = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);

                            try {
                                this.adapter.soundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                this.adapter.soundPlayer.prepare();
                                afd.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            this.adapter.soundPlayer.setVolume(0.5F, 0.5F);
                            this.adapter.soundPlayer.start();
                            // Only a wrong answer reveals the analysis link.
                            this.holder.analysisText.setVisibility(View.VISIBLE);
                        }

                        this.adapter.trackParams.put("click_location", "确定");
                        // The options are hidden after grading in both outcomes.
                        this.holder.optionsLayout.setVisibility(View.GONE);
                        if (this.adapter.answerResult == 1) {
                            this.adapter.trackParams.put("click_feedback", "正确");
                            this.holder.referenceLayout.setVisibility(View.GONE);
                            this.holder.rightIcon.setVisibility(View.VISIBLE);
                            // The answer advances automatically unless this is the last question
                            // and a finish label is set; in that case the button is relabelled
                            // further down instead.
                            if (this.adapter.quest.is_end != 1 || TextUtils.isEmpty(this.adapter.finishText)) {
                                // The button is disabled and greyed, so no further tap reaches
                                // this listener during the 800 ms wait.
                                this.holder.sureButton.setEnabled(false);
                                this.holder.sureButton.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                                // Handler() binds to the current thread's looper, which here is
                                // the UI thread that delivers the click.
                                this.handler = new Handler();
                                this.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22936, new Class[0], Void.TYPE).isSupported) {
                                            ;
                                        } else {
                                            if (AutoSentenceEnToCnAdaper$4.this.adapter.actionListener != null) {
                                                AutoSentenceEnToCnAdaper$4.this.adapter.actionListener.onQuestNext();
                                            }

                                            // Drops the reference once the delayed advance has
                                            // run.
                                            AutoSentenceEnToCnAdaper$4.this.handler = null;
                                        }
                                    }
                                }, 800L);
                            }
                        } else {
                            // Relabelling makes the next tap take the "下一题" branch.
                            this.holder.sureButton.setText("下一题");
                            this.handler = null;
                            this.holder.sureButton.setEnabled(true);
                            this.holder.sureButton.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                            this.adapter.trackParams.put("click_feedback", "错误");
                            this.holder.rightIcon.setVisibility(View.GONE);
                            this.holder.referenceLayout.setVisibility(View.VISIBLE);
                            String answerStrSentence = "";

                            // The reference answer is the answer pieces joined with no separator;
                            // for example, [我, 是] shows "我是".
                            for (int i = 0; i < answerListSentence.size(); ++i) {
                                String answer = answerListSentence.get(i);
                                answerStrSentence = answerStrSentence + answer;
                            }

                            this.holder.referenceText.setText(answerStrSentence);
                        }

                        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                        // One upload per graded confirm, with answer_results carrying 1 for
                        // correct or 0 for wrong.
                        QuestUploadBean bean = new QuestUploadBean();
                        bean.grasp_type = this.adapter.quest.grasp_type;
                        bean.exercise_type = this.adapter.quest.ai_exercise_type;
                        bean.answer_results = this.adapter.answerResult;
                        bean.id = this.adapter.quest.id;
                        bean.is_auto_generation = this.adapter.quest.is_auto_generate;
                        if (this.adapter.actionListener != null) {
                            this.adapter.actionListener.onQuestUpload(bean);
                        }

                        // On the last question with a finish label, the button takes that label
                        // and onComplete(false) is signalled; the next tap then reaches the finish
                        // branch.
                        if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.finishText)) {
                            this.holder.sureButton.setText(this.adapter.finishText);
                            if (this.adapter.actionListener != null) {
                                this.adapter.actionListener.onComplete(false);
                            }
                        }
                    } else if (sureText.equals("下一题")) {
                        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                        this.adapter.trackParams.put("click_location", "下一题");
                        this.adapter.trackParams.put("click_feedback", "");
                        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                        if (this.adapter.actionListener != null) {
                            this.adapter.actionListener.onQuestNext();
                        }
                    } else if (sureText.equals(this.adapter.finishText)) {
                        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                        this.adapter.trackParams.put("click_location", "完成闯关");
                        // Click feedback here is derived from the shared QuestFragment.uploadList
                        // rather than from this question's result alone.
                        QuestTrackUtil.putClickFeedback(this.adapter.trackParams, QuestFragment.uploadList);
                        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                        if (this.adapter.actionListener != null) {
                            this.adapter.actionListener.onComplete(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
