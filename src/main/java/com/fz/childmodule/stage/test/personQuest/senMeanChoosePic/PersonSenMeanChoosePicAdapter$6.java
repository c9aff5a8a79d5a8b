/*
 * Click handler for the confirm button, which works as a small state machine keyed on the button's
 * current text. 确定 grades the selection, 下一题 moves on, and the adapter's finishText completes the
 * stage. Grading calls the five-argument choosePicAndShowResult, which sets adapter.answerResult;
 * the handler then sends a tracking event and uploads a QuestUploadBean through
 * questActionListener. A correct answer advances by itself after 800 ms, unless this is the last
 * question and it has a finish label. A wrong answer relabels the button so the next click
 * advances instead. Any exception is printed and swallowed, so the click is still tracked.
 */
package com.fz.childmodule.stage.test.personQuest.senMeanChoosePic;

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

public class PersonSenMeanChoosePicAdapter$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the pending delayed advance; it is set back to null when the runnable runs or after a
     * wrong answer.
     */
    public Handler handler;
    public final PersonSenMeanChoosePicAdapter adapter;
    public final PersonSenMeanChoosePicAdapter.MyViewHolder holder;
    public final List optionViews;
    /**
     * The question's option data, read during grading to find the index whose correct field is
     * "1".
     */
    public final List options;
    public final List resultViews;


    public PersonSenMeanChoosePicAdapter$6(PersonSenMeanChoosePicAdapter adapter, PersonSenMeanChoosePicAdapter.MyViewHolder holder, List optionViews, List resultViews, List options) {
        this.adapter = adapter;
        this.holder = holder;
        this.optionViews = optionViews;
        this.resultViews = resultViews;
        this.options = options;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 23402, new Class[]{View.class}, Void.TYPE)) {
            try {
                String sureText = this.holder.sureView.getText().toString().trim();
                // selectedIndex stays -1 until a picture is tapped, so confirming first only shows
                // a toast and grades nothing.
                if (this.adapter.selectedIndex == -1 && sureText.equals("确定")) {
                    Toast.makeText(this.adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
                } else if (sureText.equals("确定")) {
                    // Grading must come first: it sets answerResult to 1 for right or 0 for wrong,
                    // and the branch below reads that value.
                    this.adapter.choosePicAndShowResult(this.optionViews, this.resultViews, this.adapter.selectedIndex, this.options, this.holder);
                    this.adapter.trackParams.put("click_location", "确定");
                    if (this.adapter.answerResult == 1) {
                        this.adapter.trackParams.put("click_feedback", "正确");
                        // The auto-advance is skipped only when is_end is 1 and finishText is
                        // non-empty; in that case the button is relabelled with finishText further
                        // down.
                        if (this.adapter.quest.is_end != 1 || TextUtils.isEmpty(this.adapter.finishText)) {
                            // Disabling the button for the 800 ms delay stops a second click from
                            // grading again before the next question loads.
                            this.holder.sureView.setEnabled(false);
                            this.holder.sureView.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                            this.handler = new Handler();
                            this.handler.postDelayed(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 23403, new Class[0], Void.TYPE)) {
                                        // The listener is read when the runnable fires, not when
                                        // it is posted, so a listener cleared during the delay is
                                        // skipped.
                                        OnQuestActionListener listener = adapter.questActionListener;
                                        if (listener != null) {
                                            listener.onQuestNext();
                                        }
                                        handler = null;
                                    } else {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 23403, new Class[0], Void.TYPE);
                                    }
                                }
                            }, 800L);
                        }
                    } else {
                        // After a wrong answer the button reads 下一题, so the next click takes the
                        // 下一题 branch instead of grading again. The pictures were already disabled
                        // during grading.
                        this.holder.sureView.setText("下一题");
                        this.handler = null;
                        this.holder.sureView.setEnabled(true);
                        this.holder.sureView.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                        this.adapter.trackParams.put("click_feedback", "错误");
                    }
                    // trackParams is the adapter's shared map: keys set here or by other handlers
                    // stay until overwritten, and each event sends the whole map.
                    this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                    this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                    // The upload copies the question's identity and type fields together with the
                    // answerResult that grading has just set.
                    QuestUploadBean bean = new QuestUploadBean();
                    bean.grasp_type = this.adapter.quest.grasp_type;
                    bean.exercise_type = this.adapter.quest.exercise_type;
                    bean.answer_results = this.adapter.answerResult;
                    bean.id = this.adapter.quest.id;
                    bean.is_auto_generation = this.adapter.quest.is_auto_generate;
                    if (this.adapter.questActionListener != null) {
                        this.adapter.questActionListener.onQuestUpload(bean);
                    }
                    // This runs after either outcome. On the last question with a finish label,
                    // the text becomes finishText, so the next click reaches the completion
                    // branch. For example, a wrong answer's 下一题 is replaced here, and
                    // onComplete(false) is sent at once.
                    if (this.adapter.quest.is_end == 1 && !TextUtils.isEmpty(this.adapter.finishText)) {
                        this.holder.sureView.setText(this.adapter.finishText);
                        if (this.adapter.questActionListener != null) {
                            this.adapter.questActionListener.onComplete(false);
                        }
                    }
                } else if (sureText.equals("下一题")) {
                    this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                    this.adapter.trackParams.put("click_location", "下一题");
                    this.adapter.trackParams.put("click_feedback", "");
                    this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                    if (this.adapter.questActionListener != null) {
                        this.adapter.questActionListener.onQuestNext();
                    }
                } else if (sureText.equals(this.adapter.finishText)) {
                    this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
                    this.adapter.trackParams.put("click_location", "完成闯关");
                    // click_feedback here is filled by QuestTrackUtil from the shared
                    // QuestFragment.uploadList rather than from this question's answerResult.
                    QuestTrackUtil.putClickFeedback(this.adapter.trackParams, QuestFragment.uploadList);
                    this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
                    if (this.adapter.questActionListener != null) {
                        this.adapter.questActionListener.onComplete(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 23402, new Class[]{View.class}, Void.TYPE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

    }
}
