/*
 * Handles the bottom button, whose current label picks one of three actions. With the grading
 * label, it grades the chosen option through showAnswerResult, tracks the click and uploads the
 * result through the listener. It then moves on after a delay if the answer is correct, relabels
 * itself to the next-question label if it is wrong, or relabels itself to endText on the last
 * question. With the next-question label it asks for the next question, and with endText it
 * finishes the stage. The label therefore works as a small state machine alongside the adapter's
 * selectedIndex and answerResult.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectMean;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoListenSelectMeanAdaper$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoListenSelectMeanAdaper adapter;
    public final List chooseBeans;
    /**
     * Holds a delayed advance while it is pending and is cleared when it runs. A Handler built
     * here binds to the looper of the thread running onClick, which for view clicks is the main
     * thread.
     */
    public Handler handler;
    public final AutoListenSelectMeanAdaper.WordAudioVH holder;
    public final List options;
    public final List tagViews;

    public AutoListenSelectMeanAdaper$6(AutoListenSelectMeanAdaper adaper, AutoListenSelectMeanAdaper.WordAudioVH vh, List list, List tagList, List chooseList) {
        adapter = adaper;
        holder = vh;
        options = list;
        tagViews = tagList;
        chooseBeans = chooseList;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22898, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            try {
                //按钮文字决定当前操作：判题、下一题或完成闯关
                String buttonText = holder.sureButton.getText().toString().trim();
                // Grading needs a choice. selectedIndex stays -1 until selectChoice runs, so the
                // user only sees a toast, and nothing is graded, tracked or uploaded.
                if (adapter.selectedIndex == -1 && buttonText.equals("\u786e\u5b9a")) {
                    Toast.makeText(adapter.activity, "\u8bf7\u5148\u9009\u62e9\u6b63\u786e\u9009\u9879", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                //进行判题
                if (buttonText.equals("\u786e\u5b9a")) {
                    // showAnswerResult must run first: it sets answerResult, which the branches
                    // below read, and it disables all options so the choice cannot change after
                    // grading.
                    AutoListenSelectMeanAdaper.showAnswerResult(adapter, options, tagViews, adapter.selectedIndex, chooseBeans, holder);
                    adapter.trackParams.put("click_location", "\u786e\u5b9a");
                    if (adapter.answerResult == 1) {
                        adapter.trackParams.put("click_feedback", "\u6b63\u786e");
                        // On the last question with a non-empty endText, the button stays enabled
                        // and is relabeled further down instead of advancing on its own.
                        if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.endText)) {
                            //完成闯关场景在下方处理
                        } else {
                            // Disabling the button blocks a second grading tap during the 800 ms
                            // before onQuestNext fires.
                            holder.sureButton.setEnabled(false);
                            holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                            handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22899, new Class[0], void.class).isSupported) {
                                        return;
                                    }

                                    if (adapter.questListener != null) {
                                        adapter.questListener.onQuestNext();
                                    }

                                    handler = null;
                                }
                            }, 800L);
                        }
                    } else {
                        // A wrong answer does not advance on its own. Relabeling the button sends
                        // the next tap to the next-question branch, after the user has seen the
                        // correct option and the analysis button.
                        handler = null;
                        holder.sureButton.setEnabled(true);
                        holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                        adapter.trackParams.put("click_feedback", "\u9519\u8bef");
                        holder.sureButton.setText("\u4e0b\u4e00\u9898");
                    }

                    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                    //上传题目的答案与结果
                    QuestUploadBean bean = new QuestUploadBean();
                    bean.grasp_type = adapter.quest.grasp_type;
                    bean.exercise_type = adapter.quest.ai_exercise_type;
                    // answerResult is 1 or 0 here because showAnswerResult has just set it. The
                    // upload therefore happens once per grading tap.
                    bean.answer_results = adapter.answerResult;
                    bean.is_auto_generation = adapter.quest.is_auto_generate;
                    bean.id = adapter.quest.id;
                    if (adapter.questListener != null) {
                        adapter.questListener.onQuestUpload(bean);
                    }

                    // Example: on a wrong answer to the last question, the code above first sets
                    // the next-question label. This block then overrides it with endText and
                    // reports onComplete(false), so the next tap reaches the endText branch and
                    // onComplete(true).
                    if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.endText)) {
                        holder.sureButton.setText(adapter.endText);
                        if (adapter.questListener != null) {
                            adapter.questListener.onComplete(false);
                        }
                    }
                } else if (buttonText.equals("\u4e0b\u4e00\u9898")) {
                    adapter.trackParams.put("click_feedback", "");
                    adapter.trackParams.put("click_location", "\u4e0b\u4e00\u9898");
                    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                    if (adapter.questListener != null) {
                        adapter.questListener.onQuestNext();
                    }
                } else if (buttonText.equals(adapter.endText)) {
                    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                    adapter.trackParams.put("click_location", "\u5b8c\u6210\u95ef\u5173");
                    // Click feedback for the finishing tap comes from QuestFragment.uploadList
                    // rather than from this question's result alone.
                    QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                    adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                    if (adapter.questListener != null) {
                        adapter.questListener.onComplete(true);
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so trackViewOnClick below still runs.
                e.printStackTrace();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
