/*
 * Handles the card's confirm button, using its current label as the state. The first label literal
 * checks the choice through showAnswerResult, reports and uploads the result, then either
 * schedules the next question or switches the label. The label literal set after a wrong answer
 * moves on, and a label equal to endText finishes the run. Each branch writes click_location and
 * click_feedback into the adapter's shared trackParams before sending it.
 */
package com.fz.childmodule.stage.test.personQuest.senFindAnswer;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PersonSenFindAnswerAdapter$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Set only when a delayed move to the next question is posted, and cleared by that task or by
     * a wrong answer. It is created on the click thread, so the task runs on that thread's looper.
     */
    public Handler handler;

    public final PersonSenFindAnswerAdapter adapter;
    public final PersonSenFindAnswerAdapter.WordAudioVH holder;
    public final List textViews;
    public final List imageViews;
    public final List options;

    public PersonSenFindAnswerAdapter$6(PersonSenFindAnswerAdapter adapter, PersonSenFindAnswerAdapter.WordAudioVH holder, List textViews, List imageViews, List options) {
        this.adapter = adapter;
        this.holder = holder;
        this.textViews = textViews;
        this.imageViews = imageViews;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23227, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        try {
            String sureText = holder.sureButton.getText().toString().trim();
            // With no option chosen, selectedPosition is still -1, and a press under the first
            // label only shows a toast, so showAnswerResult is never reached with index -1.
            if (adapter.selectedPosition == -1 && sureText.equals("\u786e\u5b9a")) {
                Toast.makeText(adapter.activity, "\u8bf7\u5148\u9009\u62e9\u6b63\u786e\u9009\u9879", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (sureText.equals("\u786e\u5b9a")) {//点击确定按钮显示结果
                // showAnswerResult sets answerResult to 1 or 0 before the branch below reads it.
                // If it throws before that, answerResult keeps its earlier value and the
                // wrong-answer branch runs.
                PersonSenFindAnswerAdapter.showAnswerResult(adapter, textViews, imageViews, adapter.selectedPosition, options, holder);
                adapter.trackParams.put("click_location", "\u786e\u5b9a");
                if (adapter.answerResult == 1) {
                    adapter.trackParams.put("click_feedback", "\u6b63\u786e");
                    // A correct answer moves on by itself, except on the last question with a
                    // non-empty endText. There the button stays enabled so the endText label set
                    // below can be pressed.
                    if (!(adapter.questBean.is_end == 1 && !TextUtils.isEmpty(adapter.endText))) {
                        holder.sureButton.setEnabled(false);
                        holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        //延迟加载下一题
                        handler = new Handler();
                        // The greyed, disabled button blocks a second press during the 800 ms
                        // before onQuestNext is called.
                        handler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;


                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23228, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                OnQuestActionListener listener = adapter.questActionListener;
                                if (listener != null) {
                                    listener.onQuestNext();
                                }
                                handler = null;
                            }
                        }, 800);
                    }
                } else {
                    // A wrong answer does not advance by itself: the label becomes the second
                    // literal, which routes the next press to the onQuestNext branch, and the
                    // button is enabled again.
                    holder.sureButton.setText("\u4e0b\u4e00\u9898");
                    handler = null;
                    holder.sureButton.setEnabled(true);
                    holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    adapter.trackParams.put("click_feedback", "\u9519\u8bef");
                }
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                // The upload bean copies the question's id and type fields plus answerResult, and
                // goes to the listener after every checked answer, correct or wrong.
                QuestUploadBean bean = new QuestUploadBean();
                bean.grasp_type = adapter.questBean.grasp_type;
                bean.exercise_type = adapter.questBean.exercise_type;
                bean.answer_results = adapter.answerResult;
                bean.id = adapter.questBean.id;
                bean.is_auto_generation = adapter.questBean.is_auto_generate;
                if (adapter.questActionListener != null) {
                    adapter.questActionListener.onQuestUpload(bean);
                }
                // Worked case: a wrong answer on the last question first sets the second literal
                // above, then this overwrites it with endText. The next press therefore takes the
                // finishing branch, not onQuestNext; onComplete(false) is called now and
                // onComplete(true) on that press.
                if (adapter.questBean.is_end == 1 && !TextUtils.isEmpty(adapter.endText)) {
                    holder.sureButton.setText(adapter.endText);
                    if (adapter.questActionListener != null) {
                        adapter.questActionListener.onComplete(false);
                    }
                }
            } else if (sureText.equals("\u4e0b\u4e00\u9898")) {
                // click_feedback is blanked because trackParams is shared and would still hold the
                // result from the checking press.
                adapter.trackParams.put("click_feedback", "");
                adapter.trackParams.put("click_location", "\u4e0b\u4e00\u9898");
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questActionListener != null) {
                    adapter.questActionListener.onQuestNext();
                }
            } else if (sureText.equals(adapter.endText)) {
                adapter.trackParams.put("click_location", "\u5b8c\u6210\u95ef\u5173");
                // The finishing event's feedback is filled from QuestFragment.uploadList, not from
                // this card's result alone.
                QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questActionListener != null) {
                    adapter.questActionListener.onComplete(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
