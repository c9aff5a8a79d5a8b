/*
 * Drives the single button under the question, and the button's current text picks the action.
 * With "确定" it grades the filled blanks against the answers, plays a correct or error sound,
 * updates the views, records answerResult and sends a QuestUploadBean through questListener. With
 * "下一题" it tracks the click and asks for the next question; with the adapter's completeText it
 * reports the finished stage. Grading rewrites the button text, so a second tap takes a different
 * branch.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.WordSingleListenAndFillBlanks;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PersonWordSentenceListenFillBlankAdaper$5 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordSentenceListenFillBlankAdaper.MyViewHolder holder;
    public final PersonWordSentenceListenFillBlankAdaper adapter;
    public final WordSingleListenAndFillBlanks blanks;
    public final String sentence;
    /**
     * Held only while an automatic move to the next question is pending; set to null when that
     * runs or when the answer is wrong.
     */
    public Handler handler;

    public PersonWordSentenceListenFillBlankAdaper$5(PersonWordSentenceListenFillBlankAdaper adapter, PersonWordSentenceListenFillBlankAdaper.MyViewHolder holder, WordSingleListenAndFillBlanks blanks, String sentence) {
        this.adapter = adapter;
        this.holder = holder;
        this.blanks = blanks;
        this.sentence = sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23500, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            String text = holder.sureText.getText().toString();
            // The branches compare against the visible text, so changing a button label means
            // changing these literals too.
            if (text.equals("确定")) {
                // With no sentence built the tap does nothing, and isSubmitted stays false.
                if (adapter.targetList.size() <= 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Set before grading so the option listener refuses taps from now on, even if a
                // later step throws.
                adapter.isSubmitted = true;
                boolean isCorrect = true;
                // Only blank beans are collected, in sentence order, so beans.get(j) is the j-th
                // blank.
                List<TargetStringBean> beans = new ArrayList<>();
                beans.clear();
                for (int i = 0; i < adapter.targetList.size(); i++) {
                    TargetStringBean bean = adapter.targetList.get(i);
                    if (bean.isTarget) {
                        beans.add(bean);
                    }
                }
                // Blanks are matched to answers by order: the j-th blank is compared with answer
                // j, ignoring whitespace at both ends. A blank with no text, or with no matching
                // answer, is graded as wrong.
                for (int j = 0; j < beans.size(); j++) {
                    String content = j < blanks.in_single_listen_and_fill_blanks.answer.size() ? blanks.in_single_listen_and_fill_blanks.answer.get(j) : null;
                    TargetStringBean bean = beans.get(j);
                    if (content == null || bean.text == null || !content.trim().equals(bean.text.trim())) {
                        bean.isCorrect = false;
                        bean.isSure = true;
                        isCorrect = false;
                    } else {
                        bean.isCorrect = true;
                        bean.isSure = true;
                    }
                }
                // Redraws the sentence so each blank shows green or red from the flags just set.
                holder.targetFlowLayout.getAdapter().notifyDataChanged();

                // resultPlayer is created in the constructor; this check only covers a field that
                // has been set to null.
                if (adapter.resultPlayer == null) {
                    adapter.resultPlayer = new MediaPlayer();
                }
                if (isCorrect) {
                    adapter.answerResult = 1;
                    adapter.resultPlayer.reset();
                    // The raw resource is opened as a file descriptor with its start offset and
                    // length because raw resources are stored inside the app package rather than
                    // at a file path.
                    AssetFileDescriptor assetFileDescriptor = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                    try {
                        adapter.resultPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                        adapter.resultPlayer.prepare();
                        assetFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Both channels play the feedback sound at half volume.
                    adapter.resultPlayer.setVolume(0.5f, 0.5f);
                    adapter.resultPlayer.start();
                } else {
                    adapter.resultPlayer.reset();
                    AssetFileDescriptor assetFileDescriptor = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                    try {
                        adapter.resultPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                        adapter.resultPlayer.prepare();
                        assetFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapter.resultPlayer.setVolume(0.5f, 0.5f);
                    adapter.resultPlayer.start();
                    adapter.answerResult = 0;
                    // The analysis button appears only after a wrong answer, and only when the
                    // question's analysis is not flagged with is_empty 1.
                    if (blanks.analysis.is_empty != 1) {
                        holder.analysisText.setVisibility(View.VISIBLE);
                    }
                }
                holder.optionFlowLayout.setVisibility(View.GONE);
                adapter.trackParams.put("click_location", "确定");
                if (adapter.answerResult == 1) {
                    adapter.trackParams.put("click_feedback", "正确");
                    holder.rightIcon.setVisibility(View.VISIBLE);
                    holder.referenceLayout.setVisibility(View.GONE);
                    // For a correct answer the button is disabled and greyed, and after 800 ms
                    // questListener.onQuestNext runs, unless this is the last question (is_end 1)
                    // with a non-empty completeText; in that case the button becomes the complete
                    // button further down.
                    if (adapter.questBean.is_end != 1 || TextUtils.isEmpty(adapter.completeText)) {
                        holder.sureText.setEnabled(false);
                        holder.sureText.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        this.handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23501, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                if (adapter.questListener != null) {
                                    adapter.questListener.onQuestNext();
                                }
                                handler = null;
                            }
                        }, 800);
                    }
                } else {
                    // A wrong answer keeps the user on the question: the button switches to "下一题"
                    // so the next tap takes the second branch, and the reference answer is shown.
                    holder.sureText.setText("下一题");
                    handler = null;
                    holder.sureText.setEnabled(true);
                    holder.sureText.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    adapter.trackParams.put("click_feedback", "错误");
                    holder.rightIcon.setVisibility(View.GONE);
                    holder.referenceLayout.setVisibility(View.VISIBLE);
                    String answer = "";
                    // The answers are joined with no separator and put in place of "_". Example:
                    // subject "c_t" with answers ["a"] gives "cat".
                    for (int i = 0; i < blanks.in_single_listen_and_fill_blanks.answer.size(); i++) {
                        answer += blanks.in_single_listen_and_fill_blanks.answer.get(i);
                    }
                    holder.referenceAnswerText.setText(sentence.replace("_", answer).trim());
                }
                adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

                // The upload carries the question's identifiers and answerResult, 1 for correct or
                // 0 for wrong; both grading branches set it, so the starting value -1 is never
                // sent from here.
                QuestUploadBean uploadBean = new QuestUploadBean();
                uploadBean.grasp_type = adapter.questBean.grasp_type;
                uploadBean.exercise_type = adapter.questBean.exercise_type;
                uploadBean.answer_results = adapter.answerResult;
                uploadBean.id = adapter.questBean.id;
                uploadBean.is_auto_generation = adapter.questBean.is_auto_generate;
                if (adapter.questListener != null) {
                    adapter.questListener.onQuestUpload(uploadBean);
                }

                // On the last question with a completeText, the button takes that text so the next
                // tap reaches the third branch, and onComplete(false) is reported at once.
                if (adapter.questBean.is_end == 1 && !TextUtils.isEmpty(adapter.completeText)) {
                    holder.sureText.setText(adapter.completeText);
                    if (null != adapter.questListener) {
                        if (adapter.questBean.is_end == 1) {
                            adapter.questListener.onComplete(false);
                        }
                    }
                }
            } else if (text.equals("下一题")) {
                // click_feedback is cleared so the value left by grading in the shared map is not
                // sent again with this event.
                adapter.trackParams.put("click_feedback", "");
                adapter.trackParams.put("click_location", "下一题");
                adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questListener != null) {
                    adapter.questListener.onQuestNext();
                }
            } else if (text.equals(adapter.completeText)) {
                // For the final click, click_feedback is filled by QuestTrackUtil from
                // QuestFragment.uploadList.
                QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                adapter.trackParams.put("click_location", "完成闯关");
                adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (null != adapter.questListener) {
                    // onComplete(true) is sent only on the last question.
                    if (adapter.questBean.is_end == 1) {
                        adapter.questListener.onComplete(true);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the branches above ends here and is printed, not rethrown; the
            // click is still reported below.
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
