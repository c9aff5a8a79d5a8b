/*
 * Drives the question's main button, whose trimmed label serves as its state: 确定 grades the picked
 * words, 下一题 moves on, and the adapter's completeText finishes the stage. Grading reads the
 * selectedWords list built by $2 and colours each word. It plays a result sound through the shared
 * MediaPlayer, sets answerResult, locks the options, tracks the click and hands a QuestUploadBean
 * to the quest listener. Grading then changes the label to 下一题 or completeText, so the next tap
 * takes another branch. After a correct answer that is not final, onQuestNext fires 800 ms later
 * instead.
 */
package com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenGroupWordsToSen;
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

public class PersonSenGroupWordsToSenAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only while a delayed move to the next question is pending; it is cleared when that task
     * runs or when the answer is wrong.
     */
    public Handler handler;
    public final PersonSenGroupWordsToSenAdapter adapter;
    public final PersonSenGroupWordsToSenAdapter.MyViewHolder holder;
    public final SenGroupWordsToSen sen;

    public PersonSenGroupWordsToSenAdapter$4(PersonSenGroupWordsToSenAdapter adapter, PersonSenGroupWordsToSenAdapter.MyViewHolder holder, SenGroupWordsToSen sen) {
        this.adapter = adapter;
        this.holder = holder;
        this.sen = sen;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch handles the click, the body is skipped, but the tap is still reported to
        // auto-tracking.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23298, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        try {
            String textResult = holder.sureView.getText().toString().trim();
            //没有选择答案时不能点击确定
            if (adapter.selectedWords.size() <= 0 && textResult.equals("确定")) {
                // An empty selection under the 确定 label returns right after tracking, so nothing
                // is graded and answerResult keeps its earlier value.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (textResult.equals("确定")) {
                //需要答案的个数对应
                boolean sizeFlag = adapter.selectedWords.size() == sen.in_sen_group_words_to_sen.answer.size();

                // Each selected word becomes a coloured font span. If the counts differ, every
                // word is red; otherwise word i is compared with answer i after both are trimmed.
                StringBuilder answer_str = new StringBuilder();

                boolean contentFlag = true;
                String selected;
                for (int i = 0; i < adapter.selectedWords.size(); i++) {
                    // Because !sizeFlag is tested first, answer.get(i) runs only when both lists
                    // have the same size, so picking more words than the answer has cannot index
                    // past its end. For example, answer [I, like, cats] with picks I, cats, like
                    // gives green I, red cats and red like, a wrong result.
                    selected = adapter.selectedWords.get(i).trim();
                    // Uses equals: a selected "cats" does not pass for an expected "cat".
                    if (!sizeFlag || !selected.equals(sen.in_sen_group_words_to_sen.answer.get(i).trim())) {
                        //文字显示红色，代表错误
                        String resStr = "<font color=\"#FF5555\">" + selected + "</font>";
                        answer_str.append(resStr + " ");
                        contentFlag = false;
                    } else {
                        //文字显示绿色，代表正确
                        String resStr = "<font color=\"#4DD250\">" + selected + "</font>";
                        answer_str.append(resStr + " ");
                    }
                }

                // Html.fromHtml turns the font tags into coloured text, replacing the running
                // sentence that $2 wrote.
                holder.resultView.setText(Html.fromHtml(answer_str.toString()));
                if (adapter.mediaPlayer == null) {
                    adapter.mediaPlayer = new MediaPlayer();
                }
                if (contentFlag && sizeFlag) {
                    adapter.answerResult = 1;
                    //正确的逻辑
                    adapter.mediaPlayer.reset();
                    // The reset() above returns the shared player to its idle state, which
                    // setDataSource requires. Without it, a second sound on the same player would
                    // throw IllegalStateException into the outer catch. The raw resource is read
                    // through its offset and length because it sits inside the packaged file.
                    AssetFileDescriptor fd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                    try {
                        adapter.mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                        // 准备播放
                        adapter.mediaPlayer.prepare();
                        fd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                    // 开始播放
                    adapter.mediaPlayer.start();
                } else {
                    //错误的逻辑
                    adapter.mediaPlayer.reset();
                    // Same reset, load and play steps as the correct branch, but with the error
                    // sound.
                    AssetFileDescriptor fd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                    try {
                        adapter.mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                        // 准备播放
                        adapter.mediaPlayer.prepare();
                        fd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                    // 开始播放
                    adapter.mediaPlayer.start();
                    adapter.answerResult = 0;
                    // The analysis button appears only when analysis.is_empty is not 1; tapping it
                    // opens the explanation through $5.
                    if (sen.analysis.is_empty != 1) {
                        holder.analysisView.setVisibility(View.VISIBLE);
                    }
                }
                //不需要子view继续触摸事件，获取自动被拦截
                holder.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The replacement listener ignores every tap, so $2 can no longer change
                        // selectedWords after grading.
                        return false;
                    }
                });
                adapter.trackParams.put("click_location", "确定");
                holder.flowLayout.setVisibility(View.GONE);


                // answerResult is 1 here only for a correct answer, because grading has just set
                // it to 1 or 0.
                if (adapter.answerResult == 1) {
                    adapter.trackParams.put("click_feedback", "正确");
                    holder.stageIconView.setVisibility(View.VISIBLE);
                    holder.referenceLayout.setVisibility(View.GONE);
                    //当最后一个闯关切回答正确时，显示闯关完成; 否则显示下一题
                    if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.completeText)) {
                        //不管做对与否，都让显示完成
                    } else {
                        // For a correct answer that is not the final one with a completion label,
                        // the button is greyed and disabled so it cannot be tapped during the 800
                        // ms wait before onQuestNext.
                        holder.sureView.setEnabled(false);
                        holder.sureView.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23299, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                OnQuestActionListener listener = adapter.questListener;
                                if (listener != null) {
                                    listener.onQuestNext();
                                }
                                handler = null;
                            }
                        }, 800);
                    }
                } else {
                    // A wrong answer turns the button into an enabled green 下一题, so the learner
                    // moves on by tapping, and no automatic advance is scheduled.
                    holder.sureView.setText("下一题");
                    handler = null;
                    holder.sureView.setEnabled(true);
                    holder.sureView.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    // trackParams is the adapter's shared map, so this feedback value stays set
                    // for later events until another branch overwrites it.
                    adapter.trackParams.put("click_feedback", "错误");
                    holder.stageIconView.setVisibility(View.GONE);
                    holder.referenceLayout.setVisibility(View.VISIBLE);
                    StringBuilder referenceAnswer = new StringBuilder();
                    for (int i = 0; i < sen.in_sen_group_words_to_sen.answer.size(); i++) {
                        referenceAnswer.append(sen.in_sen_group_words_to_sen.answer.get(i) + " ");
                    }
                    holder.referenceAnswerView.setText(referenceAnswer.toString());
                }
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                // The upload bean is built for both outcomes and carries answerResult 1 or 0 along
                // with the quest's id and type fields.
                QuestUploadBean uploadBean = new QuestUploadBean();
                uploadBean.grasp_type = adapter.quest.grasp_type;
                uploadBean.exercise_type = adapter.quest.exercise_type;
                uploadBean.answer_results = adapter.answerResult;
                uploadBean.id = adapter.quest.id;
                uploadBean.is_auto_generation = adapter.quest.is_auto_generate;
                if (adapter.questListener != null) {
                    adapter.questListener.onQuestUpload(uploadBean);
                }
                //最后一题按钮完成
                if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.completeText)) {
                    // On the final question the label becomes completeText whatever the result.
                    // After a wrong answer this overwrites 下一题, so the next tap takes the
                    // completeText branch; onComplete(false) follows right after grading.
                    holder.sureView.setText(adapter.completeText);
                    if (adapter.questListener != null) {
                        adapter.questListener.onComplete(false);
                    }
                }
            } else if (textResult.equals("下一题")) {
                // click_feedback is cleared because the shared map still holds the value left by
                // grading.
                adapter.trackParams.put("click_feedback", "");
                adapter.trackParams.put("click_location", "下一题");
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questListener != null) {
                    adapter.questListener.onQuestNext();
                }

            } else if (textResult.equals(adapter.completeText)) {
                // QuestTrackUtil.putClickFeedback receives the shared map and
                // QuestFragment.uploadList before the event is tracked, and then onComplete(true)
                // is called.
                QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                adapter.trackParams.put("click_location", "完成闯关");
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questListener != null) {
                    adapter.questListener.onComplete(true);
                }
            }
        } catch (Exception e1) {
            // Any exception inside the branches, such as a null field on sen or quest, is printed
            // and the rest of that branch is skipped. The tap is still reported below.
            e1.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
