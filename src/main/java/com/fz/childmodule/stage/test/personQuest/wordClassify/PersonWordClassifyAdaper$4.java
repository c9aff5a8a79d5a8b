/*
 * Drives the row's main button by its current label. The confirm label grades the shared selection
 * list, plays a result sound, shows the verdict and uploads the result. The next-question label
 * asks the listener for the next question, and the finish label ends the stage. Grading relabels
 * or disables the button, which is how later clicks reach a different branch, and every path ends
 * by reporting the click to the analytics helper.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.WordSingleClassificationProblem;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.List;

/**
 * 按钮
 */
public class PersonWordClassifyAdaper$4 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PersonWordClassifyAdaper.MyViewHolder holder;

    public final PersonWordClassifyAdaper adapter;

    public final WordSingleClassificationProblem problem;

    public final List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> options;

    /**
     * Set only while the delayed advance after a correct answer is pending; the posted runnable
     * clears it once it has run.
     */
    public Handler handler;

    public final List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> selectedOptions;

    public PersonWordClassifyAdaper$4 (PersonWordClassifyAdaper adapter,
                                PersonWordClassifyAdaper.MyViewHolder holder,
                                List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> selectedOptions,
                                WordSingleClassificationProblem problem,
                                List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> options) {
        this.adapter = adapter;
        this.holder = holder;
        this.selectedOptions = selectedOptions;
        this.problem = problem;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // When a patch takes the call, the analytics report still runs before returning, as it
        // does on every normal exit.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23423, new Class[]{View.class}, void.class);
        if (proxyResult.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Any exception in the branches below is printed and swallowed, and the analytics call
        // after the block still runs.
        try {
            String text = holder.sureButton.getText().toString();
            if (text.equals("确定")) {
                // Confirming with nothing picked does nothing, so the answer stays open.
                if (selectedOptions.size() <= 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Locking comes first, so the chip listener ignores taps from here on even if
                // grading below throws.
                adapter.answerLocked = true;
                boolean isRight = true;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedOptions.size(); i++) {
                    WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean bean = selectedOptions.get(i);
                    // Separator entries contain a comma and are copied as they are. Each real
                    // option is wrapped in a font tag whose colour depends on its correct flag,
                    // and any option whose trimmed flag is not "1" marks the answer wrong.
                    if (!bean.option.contains(",")) {
                        if (bean.correct.trim().equals("1")) {
                            stringBuilder.append("<font color=\"#4DD250\">"+bean.option+"</font>");
                        } else {
                            stringBuilder.append("<font color=\"#FF5555\">" +bean.option+"</font>");
                            isRight = false;
                        }
                    } else {
                        stringBuilder.append(bean.option);
                    }
                }
                holder.underlineText.setText(Html.fromHtml(stringBuilder.toString()));
                // Picking only correct options is not enough: the list must also hold every
                // correct option, which means twice the correct count because of the separators.
                // With three correct options, picking two gives 4 entries against 6, so the answer
                // is wrong.
                if (isRight) {
                    isRight = selectedOptions.size() == PersonWordClassifyAdaper.countCorrectOptions(adapter) * 2;
                }
                adapter.answerResult = isRight ? 1 : 0;
                // releasePlayer may have set the player to null, so it is recreated on demand.
                if (adapter.mediaPlayer == null) {
                    adapter.mediaPlayer = new MediaPlayer();
                }
                if (isRight) {
                    adapter.mediaPlayer.reset();
                    AssetFileDescriptor fileDescriptor = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                    try {
                        // After reset, the raw sound is read through its file descriptor with
                        // offset and length. prepare is synchronous, so start can follow straight
                        // away.
                        adapter.mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                        adapter.mediaPlayer.prepare();
                        fileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                    adapter.mediaPlayer.start();
                } else {
                    adapter.mediaPlayer.reset();
                    AssetFileDescriptor fileDescriptor = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                    try {
                        adapter.mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                        adapter.mediaPlayer.prepare();
                        fileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                    adapter.mediaPlayer.start();
                    // The analysis button appears only after a wrong answer, and only when the
                    // analysis is not flagged with is_empty == 1.
                    if (problem.analysis.is_empty != 1) {
                        holder.analysisButton.setVisibility(View.VISIBLE);
                    }
                }
                adapter.trackParams.put("click_location", "确定");
                // The chips are hidden after grading either way; the underline line keeps the
                // coloured answer.
                holder.optionsLayout.setVisibility(View.GONE);
                if (adapter.answerResult == 1) {
                    adapter.trackParams.put("click_feedback", "正确");
                    holder.stageIcon.setVisibility(View.VISIBLE);
                    holder.referenceLayout.setVisibility(View.GONE);
                    // On a correct answer the button is disabled and the row advances
                    // automatically after 800 ms, unless this is the final question and a finish
                    // label was given. In that case the button stays usable for the finish branch.
                    if (adapter.quest.is_end != 1 || TextUtils.isEmpty(adapter.finishText)) {
                        holder.sureButton.setEnabled(false);
                        holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (adapter.questActionListener != null) {
                                    adapter.questActionListener.onQuestNext();
                                }
                                handler = null;
                            }
                        }, 800);
                    }

                } else {
                    // The new label sends the following click to the next-question branch instead
                    // of grading again.
                    holder.sureButton.setText("下一题");
                    handler = null;
                    holder.sureButton.setEnabled(true);
                    holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    adapter.trackParams.put("click_feedback", "错误");
                    holder.stageIcon.setVisibility(View.GONE);
                    holder.referenceLayout.setVisibility(View.VISIBLE);

                    // Lists every option whose trimmed correct flag is "1", each followed by a
                    // comma, for example "cat,dog,".
                    StringBuilder stringBuilder1 = new StringBuilder();
                    for (int i = 0; i < options.size(); i++) {
                        if ("1".equals(options.get(i).correct.trim())) {
                            stringBuilder1.append(options.get(i).option);
                            stringBuilder1.append(",");
                        }
                    }
                    holder.referenceAnswer.setText(stringBuilder1);
                }
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

                // Every graded answer uploads the quest's identifiers and answer_results, which is
                // 1 for right and 0 for wrong.
                QuestUploadBean uploadBean = new QuestUploadBean();
                uploadBean.grasp_type = adapter.quest.grasp_type;
                uploadBean.exercise_type = adapter.quest.exercise_type;
                uploadBean.answer_results = adapter.answerResult;
                uploadBean.id = adapter.quest.id;
                uploadBean.is_auto_generation = adapter.quest.is_auto_generate;

                if (adapter.questActionListener != null) {
                    adapter.questActionListener.onQuestUpload(uploadBean);
                }
                // On the final question with a finish label, the button takes that label,
                // replacing the next-question label a wrong answer set. onComplete(false) is
                // called now, and the finish branch calls onComplete(true) on the next tap.
                if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.finishText)) {
                    holder.sureButton.setText(adapter.finishText);
                    if (adapter.questActionListener != null) {
                        adapter.questActionListener.onComplete(false);
                    }
                }
            } else if (text.equals("下一题")) {
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.trackParams.put("click_location", "下一题");
                adapter.trackParams.put("click_feedback", "");
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questActionListener != null) {
                    adapter.questActionListener.onQuestNext();
                }
            } else if (text.equals(adapter.finishText)) {
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.trackParams.put("click_location", "完成闯关");
                // click_feedback is filled by QuestTrackUtil from QuestFragment's static
                // uploadList, not from this question's result alone.
                QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questActionListener != null) {
                    adapter.questActionListener.onComplete(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
