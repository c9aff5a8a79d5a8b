/*
 * Click handler for the confirm button, which drives the answer flow by reading the button's own
 * label as the step. "确定" checks the pick through showResult, reports the answer and decides what
 * comes next; "下一题" moves on; the adapter's endButtonText finishes the level. It works on shared
 * adapter state: selectedIndex set by selectOption, answerResult set by showResult, and the
 * trackParams map. It reaches the host only through questListener, which may be null. Any
 * exception in the flow is printed and swallowed, and the click is still tracked.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectImg;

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

public class PersonWordImgSelectAdaper$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the pending delayed move to the next question; the runnable clears it once it has run.
     */
    public Handler handler;
    public final PersonWordImgSelectAdaper adapter;
    public final PersonWordImgSelectAdaper.MyViewHolder holder;
    public final List imageViews;
    public final List resultViews;
    public final List options;

    public PersonWordImgSelectAdaper$6(PersonWordImgSelectAdaper adapter, PersonWordImgSelectAdaper.MyViewHolder holder,
            List imageViews, List resultViews, List options) {
        this.adapter = adapter;
        this.holder = holder;
        this.imageViews = imageViews;
        this.resultViews = resultViews;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23527, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        try {
            // the button text tells which step of the question the user is at
            String button = holder.sureButton.getText().toString().trim();
            // While nothing is picked (selectedIndex still -1), confirming only shows a toast; no
            // result, tracking or upload happens.
            if (adapter.selectedIndex == -1 && button.equals("确定")) {
                Toast.makeText(adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
            } else if (button.equals("确定")) {
                // showResult must run first because it sets answerResult, which every later step
                // here reads.
                PersonWordImgSelectAdaper.showResult(adapter, imageViews, resultViews, adapter.selectedIndex, options, holder);
                adapter.trackParams.put("click_location", "确定");
                if (adapter.answerResult == 1) {
                    adapter.trackParams.put("click_feedback", "正确");
                    // On a correct answer, the button is disabled and given another background,
                    // and the next question opens by itself after 800 ms. The exception is the
                    // last question (is_end 1) with a non-empty endButtonText, where the button
                    // becomes the end button below instead.
                    if (adapter.quest.is_end != 1 || TextUtils.isEmpty(adapter.endButtonText)) {
                        holder.sureButton.setEnabled(false);
                        holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                        // A Handler made with no arguments uses the calling thread's looper, so
                        // the runnable runs on the UI thread that delivered this click.
                        this.handler = new Handler();
                        this.handler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23528,
                                        new Class[0], void.class).isSupported) {
                                    return;
                                }
                                OnQuestActionListener listener = PersonWordImgSelectAdaper$6.this.adapter.questListener;
                                if (listener != null) {
                                    listener.onQuestNext();
                                }
                                PersonWordImgSelectAdaper$6.this.handler = null;
                            }
                        }, 800L);
                    }
                } else {
                    // On a wrong answer, the user stays to see the marked options and moves on by
                    // hand: the button becomes an enabled "下一题" with a new background.
                    holder.sureButton.setText("下一题");
                    this.handler = null;
                    holder.sureButton.setEnabled(true);
                    holder.sureButton.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                    adapter.trackParams.put("click_feedback", "错误");
                }
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                // The upload carries the question's id and type fields together with answerResult
                // (1 for right, 0 for wrong), and it is sent in both cases.
                QuestUploadBean answer = new QuestUploadBean();
                answer.grasp_type = adapter.quest.grasp_type;
                answer.exercise_type = adapter.quest.exercise_type;
                answer.answer_results = adapter.answerResult;
                answer.id = adapter.quest.id;
                answer.is_auto_generation = adapter.quest.is_auto_generate;
                if (adapter.questListener != null) {
                    adapter.questListener.onQuestUpload(answer);
                }
                // On the last question, the label is replaced by endButtonText so that the next
                // tap reaches the final branch. For example, a wrong last answer first gets "下一题"
                // above, and then this label overwrites it. onComplete(false) is sent now, and
                // onComplete(true) follows on that final tap.
                if (adapter.quest.is_end == 1 && !TextUtils.isEmpty(adapter.endButtonText)) {
                    holder.sureButton.setText(adapter.endButtonText);
                    if (adapter.questListener != null) {
                        adapter.questListener.onComplete(false);
                    }
                }
            } else if (button.equals("下一题")) {
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.trackParams.put("click_location", "下一题");
                adapter.trackParams.put("click_feedback", "");
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questListener != null) {
                    adapter.questListener.onQuestNext();
                }
            } else if (button.equals(adapter.endButtonText)) {
                adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
                adapter.trackParams.put("click_location", "完成闯关");
                // The feedback value for this final click is built by QuestTrackUtil from
                // QuestFragment.uploadList, not from this question alone.
                QuestTrackUtil.putClickFeedback(adapter.trackParams, QuestFragment.uploadList);
                adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
                if (adapter.questListener != null) {
                    adapter.questListener.onComplete(true);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
