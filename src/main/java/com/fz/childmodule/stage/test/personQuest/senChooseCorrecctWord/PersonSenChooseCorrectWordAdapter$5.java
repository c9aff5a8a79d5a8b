/*
 * Handles the button under the question, and its current label picks the action. With the confirm
 * label it checks that every blank is filled, marks each blank right or wrong against the answer
 * list, and plays a sound. It then switches the view to its answered state, sends tracking,
 * uploads the result through the quest listener, and stops option taps. With the next label it
 * asks the listener for the next question, and with the completion text it reports completion.
 * This method changes the label itself, so one button moves from confirm to next or completion
 * across taps.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenChooseCorrectWords;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersonSenChooseCorrectWordAdapter$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SenChooseCorrectWords words;
    public final PersonSenChooseCorrectWordAdapter.MyViewHolder holder;
    public final PersonSenChooseCorrectWordAdapter adapter;
    /**
     * Set when a correct answer schedules the next question. It is set back to null when that
     * runnable runs or when a wrong answer is shown.
     */
    public Handler handler;

    public PersonSenChooseCorrectWordAdapter$5(PersonSenChooseCorrectWordAdapter adapter, PersonSenChooseCorrectWordAdapter.MyViewHolder holder, SenChooseCorrectWords words) {
        this.adapter = adapter;
        this.holder = holder;
        this.words = words;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click, none of the logic below runs, but the analytics call at
        // the end still does.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23181, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Any exception in the handling is printed and not passed on, and the click is still
            // reported afterwards.
            try {
                String text = this.holder.sureView.getText().toString().trim();
                // The trimmed label is compared exactly, so it must match the label strings set
                // elsewhere on this button.
                if (text.equals("确定")) {
                    //答题，需要上传数据
                    if (this.adapter.targetList.size() > 0) {
                        Iterator<TargetStringBean> iterator = this.adapter.targetList.iterator();
                        boolean allFilled = true; //是否选完答案
                        while (iterator.hasNext()) {
                            TargetStringBean targetStringBean = iterator.next();
                            // Every bean is checked, with no early break. One empty blank is
                            // enough to make allFilled false.
                            if (!targetStringBean.isVisible && targetStringBean.isTarget) {
                                allFilled = false;
                            }
                        }
                        // If any blank is still empty, the tap ends here with no feedback.
                        if (allFilled) {
                            TargetStringBean targetBean;
                            List<TargetStringBean> targetAnswers = new ArrayList<>();
                            targetAnswers.clear();
                            // The blanks are collected in sentence order, so the i-th blank lines
                            // up with answer.get(i). That is the same order onBindViewHolder used
                            // to build them.
                            for (int i = 0; i < this.adapter.targetList.size(); i++) {
                                targetBean = this.adapter.targetList.get(i);
                                if (targetBean.isTarget) {
                                    targetAnswers.add(targetBean);
                                }
                            }
                            //遍历所有填空，判断是否全部正确
                            boolean allCorrect = true;
                            for (int i = 0; i < targetAnswers.size(); i++) {
                                targetBean = targetAnswers.get(i);
                                // The match is exact and case-sensitive. Example: answers [am,
                                // boy] with blanks filled [am, toy] gives the first blank green
                                // and the second red. allCorrect then becomes false and
                                // answerResult 0.
                                if (this.words.in_sen_choose_correct_words.answer.get(i).equals(targetBean.text)) {
                                    targetBean.isCorrect = true;
                                    targetBean.isSure = true;
                                } else {
                                    allCorrect = false;
                                    targetBean.isCorrect = false;
                                    targetBean.isSure = true;
                                }
                            }
                            // Redraws the sentence so the isSure and isCorrect flags just set show
                            // as green or red text.
                            this.holder.flowLayout.getAdapter().notifyDataChanged();
                            // The player is created here if the adapter holds none. It is then
                            // reset before each new source, because MediaPlayer accepts
                            // setDataSource only in its idle state.
                            if (this.adapter.mediaPlayer == null) {
                                this.adapter.mediaPlayer = new MediaPlayer();
                            }
                            if (allCorrect) {
                                //答对
                                this.adapter.answerResult = 1;
                                this.adapter.mediaPlayer.reset();
                                //加载指定的音频文件
                                AssetFileDescriptor afd = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                                try {
                                    this.adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                    // prepare is synchronous, so the start call below can play
                                    // straight away. If loading throws IOException, it is only
                                    // printed and start is still called.
                                    this.adapter.mediaPlayer.prepare();
                                    afd.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                //播放音频
                                this.adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                                this.adapter.mediaPlayer.start();
                            } else {
                                this.adapter.mediaPlayer.reset();
                                //加载指定的音频文件
                                AssetFileDescriptor errorAfd = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                                try {
                                    this.adapter.mediaPlayer.setDataSource(errorAfd.getFileDescriptor(), errorAfd.getStartOffset(), errorAfd.getLength());
                                    this.adapter.mediaPlayer.prepare();
                                    errorAfd.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                //播放音频
                                this.adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                                this.adapter.mediaPlayer.start();
                                //答错
                                this.adapter.answerResult = 0;
                                // The analysis button is shown only after a wrong answer, and only
                                // when analysis exists and is_empty is not 1.
                                if (!(this.words.analysis == null || this.words.analysis.is_empty == 1)) {
                                    this.holder.analysisView.setVisibility(View.VISIBLE);
                                }
                            }
                            // Once answered, the options are hidden.
                            this.holder.optionFlowLayout.setVisibility(View.GONE);
                            if (this.adapter.answerResult == 1) {
                                this.adapter.trackParams.put("click_feedback", "正确");
                                this.holder.referenceLayout.setVisibility(View.GONE);
                                this.holder.rightIcon.setVisibility(View.VISIBLE);
                                //不是关底题时，0.8s后执行下一题
                                if (this.adapter.quest.is_end != 1 || TextUtils.isEmpty(this.adapter.completeText)) {
                                    this.holder.sureView.setEnabled(false);
                                    this.holder.sureView.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                                    this.handler = new Handler();
                                    this.handler.postDelayed(new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void run() {
                                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23182, new Class[0], Void.TYPE).isSupported) {
                                                if (adapter.questActionListener != null) {
                                                    // The runnable reads adapter and handler from this
                                                    // listener. It asks for the next question only if a
                                                    // quest listener is set, and clears handler either
                                                    // way.
                                                    adapter.questActionListener.onQuestNext();
                                                }
                                                handler = null;
                                            }
                                        }
                                    }, 800);
                                }
                            } else {
                                this.adapter.trackParams.put("click_feedback", "错误");
                                // A wrong answer changes the label to the next-question label, so
                                // the next tap on this button takes the next-question branch.
                                this.holder.sureView.setText("下一题");
                                this.handler = null;
                                this.holder.sureView.setEnabled(true);
                                this.holder.sureView.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                                this.holder.referenceLayout.setVisibility(View.VISIBLE);
                                this.holder.rightIcon.setVisibility(View.GONE);
                                //拼接正确答案
                                String referenceString = "";
                                // Joins every correct answer with a space after each one. Example:
                                // [am, boy] becomes "am boy " with a trailing space.
                                for (int i = 0; i < this.words.in_sen_choose_correct_words.answer.size(); i++) {
                                    referenceString = referenceString + this.words.in_sen_choose_correct_words.answer.get(i) + " ";
                                }
                                this.holder.referenceAnswerView.setText(referenceString);
                            }
                            this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                            // The upload carries the question's ids and types plus answerResult,
                            // which is 1 or 0 at this point.
                            QuestUploadBean questUploadBean = new QuestUploadBean();
                            questUploadBean.grasp_type = this.adapter.quest.grasp_type;
                            questUploadBean.exercise_type = this.adapter.quest.exercise_type;
                            questUploadBean.answer_results = this.adapter.answerResult;
                            questUploadBean.id = this.adapter.quest.id;
                            questUploadBean.is_auto_generation = this.adapter.quest.is_auto_generate;
                            if (this.adapter.questActionListener != null) {
                                this.adapter.questActionListener.onQuestUpload(questUploadBean);
                            }
                            // On the last question with a completion text, the label becomes
                            // completeText and onComplete(false) fires. A later tap matches the
                            // completeText branch, which calls onComplete(true). In this case the
                            // button is left enabled, because the disabling step above was
                            // skipped.
                            if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.completeText)) {
                                this.holder.sureView.setText(this.adapter.completeText);
                                if (this.adapter.questActionListener != null) {
                                    this.adapter.questActionListener.onComplete(false);
                                }
                            }
                            //作答后选项不再响应点击
                            this.holder.optionFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                                    // This replacement returns false and changes nothing, so the
                                    // answered blanks and options stay as they are until
                                    // onBindViewHolder sets a new listener.
                                    return false;
                                }
                            });
                        }
                    }
                } else if (text.equals("下一题")) {
                    // click_feedback is set to an empty string so that the right or wrong value
                    // from the answer step is not sent again with this event.
                    this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                    this.adapter.trackParams.put("click_location", "下一题");
                    this.adapter.trackParams.put("click_feedback", "");
                    this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                    if (this.adapter.questActionListener != null) {
                        this.adapter.questActionListener.onQuestNext();
                    }
                } else if (text.equals(this.adapter.completeText)) {
                    this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                    // QuestTrackUtil puts a click_feedback value computed from
                    // QuestFragment.uploadList into trackParams.
                    QuestTrackUtil.putClickFeedback(this.adapter.trackParams, QuestFragment.uploadList);
                    this.adapter.trackParams.put("click_location", "完成闯关");
                    this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                    if (this.adapter.questActionListener != null) {
                        this.adapter.questActionListener.onComplete(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs whatever branch was taken, including when a patch handled the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
