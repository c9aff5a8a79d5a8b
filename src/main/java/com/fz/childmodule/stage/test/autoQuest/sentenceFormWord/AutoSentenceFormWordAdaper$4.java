/*
 * Drives the card's single action button, and the button's current label decides what a tap does.
 * Under "确定" it grades selectedWords against the sentence's answer list, colours each picked word
 * green or red, plays a correct or error sound, locks the chips and reports the result through
 * onQuestUpload. Under "下一题" it asks for the next question, and when the label equals the
 * adapter's endText it reports completion. The labels are set here after grading, and every path
 * ends by passing the click to SensorsDataAutoTrackHelper, even when an exception is caught.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceFormWord;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.AutoGroupSentence;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;

public class AutoSentenceFormWordAdaper$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the pending auto-advance Handler after a correct answer. It is cleared when the
     * delayed task runs or when the answer is wrong.
     */
    public Handler handler;

    public final AutoSentenceFormWordAdaper adapter;

    public final AutoSentenceFormWordAdaper.MyViewHolder holder;

    /**
     * The sentence bound with this card. Its in_group_sentence.answer list gives the expected
     * words in order.
     */
    public final AutoGroupSentence sentence;

    public AutoSentenceFormWordAdaper$4(AutoSentenceFormWordAdaper adapter, AutoSentenceFormWordAdaper.MyViewHolder holder, AutoGroupSentence sentence) {
        this.adapter = adapter;
        this.holder = holder;
        this.sentence = sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22953, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        try {
            // The same listener serves every step, so the visible label is the only state that
            // tells confirm, next and finish apart.
            String tvString = this.holder.sureButton.getText().toString();
            // A confirm tap with nothing picked only tracks the click, so grading always sees at
            // least one word.
            if (this.adapter.selectedWords.size() <= 0 && tvString.equals("确定")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (tvString.equals("确定")) {
                boolean wordNumRight = true;
                // A count mismatch makes every picked word red below, even one in the right place,
                // and since at least one word is picked, isRight becomes false. The &&
                // short-circuit also keeps answer.get(k) from running past the end of the answer
                // list.
                if (this.adapter.selectedWords.size() == this.sentence.in_group_sentence.answer.size()) {
                    wordNumRight = true;
                } else {
                    wordNumRight = false;
                }
                StringBuilder colorWord = new StringBuilder();
                boolean isRight = true;
                // Worked case: with answer ["I","like","cats"] and picks "I","cats","like", "I" is
                // green, "cats" and "like" are red, and isRight is false.
                for (int k = 0; k < this.adapter.selectedWords.size(); k++) {
                    String word = this.adapter.selectedWords.get(k).trim();
                    // Grading is by position and by exact word. For example, a picked "cats" at
                    // position 0 does not pass when answer[0] is "cat".
                    if (wordNumRight && word.equals(this.sentence.in_group_sentence.answer.get(k).trim())) {
                        String h = "<font color=\"#4DD250\">" + word + "</font>";
                        colorWord.append(h + " ");
                    } else {
                        String h2 = "<font color=\"#FF5555\">" + word + "</font>";
                        colorWord.append(h2 + " ");
                        isRight = false;
                    }
                }
                // Html.fromHtml turns the font tags into coloured spans in the result line.
                this.holder.resultText.setText(Html.fromHtml(colorWord.toString()));
                // The constructor already creates soundPlayer, so this only matters if the field
                // was set to null elsewhere.
                if (null == this.adapter.soundPlayer) {
                    this.adapter.soundPlayer = new MediaPlayer();
                }
                if (isRight) {
                    this.adapter.answerResult = 1;
                    // reset puts the player back into the idle state, which MediaPlayer needs
                    // before a new data source can be set after an earlier sound.
                    this.adapter.soundPlayer.reset();
                    // A raw resource sits inside the package, so it is read through its file
                    // descriptor, start offset and length rather than a path.
                    AssetFileDescriptor r = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                    try {
                        this.adapter.soundPlayer.setDataSource(r.getFileDescriptor(), r.getStartOffset(), r.getLength());
                        this.adapter.soundPlayer.prepare();
                        r.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.adapter.soundPlayer.setVolume(0.5f, 0.5f);
                    this.adapter.soundPlayer.start();
                } else {
                    // 0 marks a wrong answer and 1 a right one, and the adapter starts at -1. The
                    // analysis button appears only after a wrong answer.
                    this.adapter.answerResult = 0;
                    this.holder.analysisButton.setVisibility(View.VISIBLE);
                    this.adapter.soundPlayer.reset();
                    AssetFileDescriptor r = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                    try {
                        this.adapter.soundPlayer.setDataSource(r.getFileDescriptor(), r.getStartOffset(), r.getLength());
                        this.adapter.soundPlayer.prepare();
                        r.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.adapter.soundPlayer.setVolume(0.5f, 0.5f);
                    this.adapter.soundPlayer.start();
                }
                // A listener that returns false replaces the chip handler, so later taps change
                // neither the selection nor the answer line.
                this.holder.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        return false;
                    }
                });
                this.adapter.trackParams.put("click_location", "确定");
                this.holder.flowLayout.setVisibility(View.GONE);
                if (this.adapter.answerResult == 1) {
                    this.adapter.trackParams.put("click_feedback", "正确");
                    this.holder.referenceLayout.setVisibility(View.GONE);
                    this.holder.stageIconRight.setVisibility(View.VISIBLE);
                    // A correct answer advances on its own after 800 ms unless this is the last
                    // question and endText is non-empty. In that case the button shows endText
                    // further down instead.
                    if (this.adapter.quest.is_end != 1 || TextUtils.isEmpty(this.adapter.endText)) {
                        this.holder.sureButton.setEnabled(false);
                        this.holder.sureButton.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        // Handler() binds to the calling thread's Looper, which is the UI thread
                        // for a click, so the delayed task runs there.
                        this.handler = new Handler();
                        this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22954, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                if (AutoSentenceFormWordAdaper$4.this.adapter.questActionListener != null) {
                                    AutoSentenceFormWordAdaper$4.this.adapter.questActionListener.onQuestNext();
                                }
                                AutoSentenceFormWordAdaper$4.this.handler = null;
                            }
                        }, 800L);
                    }
                } else {
                    // After a wrong answer, moving on is manual. The button becomes "下一题", stays
                    // enabled with the green background, and the reference answer is shown.
                    this.holder.sureButton.setText("下一题");
                    this.handler = null;
                    this.holder.sureButton.setEnabled(true);
                    this.holder.sureButton.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    this.adapter.trackParams.put("click_feedback", "错误");
                    this.holder.referenceLayout.setVisibility(View.VISIBLE);
                    this.holder.stageIconRight.setVisibility(View.GONE);
                    String referenceAnswer = "";
                    for (int k = 0; k < this.sentence.in_group_sentence.answer.size(); k++) {
                        referenceAnswer = referenceAnswer + this.sentence.in_group_sentence.answer.get(k) + " ";
                    }
                    this.holder.referenceAnswer.setText(referenceAnswer);
                }
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                // The result is uploaded for both right and wrong answers, and this happens before
                // any end-of-run step.
                QuestUploadBean uploadBean = new QuestUploadBean();
                uploadBean.grasp_type = this.adapter.quest.grasp_type;
                uploadBean.exercise_type = this.adapter.quest.ai_exercise_type;
                uploadBean.answer_results = this.adapter.answerResult;
                uploadBean.id = this.adapter.quest.id;
                uploadBean.is_auto_generation = this.adapter.quest.is_auto_generate;
                if (this.adapter.questActionListener != null) {
                    this.adapter.questActionListener.onQuestUpload(uploadBean);
                }
                // On the last question the label switches to endText, so the next tap takes the
                // endText branch. onComplete(false) fires now, and that later tap calls
                // onComplete(true).
                if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.endText)) {
                    this.holder.sureButton.setText(this.adapter.endText);
                    if (this.adapter.questActionListener != null) {
                        this.adapter.questActionListener.onComplete(false);
                    }
                }
            } else if (tvString.equals("下一题")) {
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.trackParams.put("click_location", "下一题");
                this.adapter.trackParams.put("click_feedback", "");
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.questActionListener != null) {
                    this.adapter.questActionListener.onQuestNext();
                }
            } else if (tvString.equals(this.adapter.endText)) {
                this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                this.adapter.trackParams.put("click_location", "完成闯关");
                // QuestFragment.uploadList is a static list read here to fill click_feedback for
                // the completion event.
                QuestTrackUtil.putClickFeedback(this.adapter.trackParams, QuestFragment.uploadList);
                this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                if (this.adapter.questActionListener != null) {
                    this.adapter.questActionListener.onComplete(true);
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
