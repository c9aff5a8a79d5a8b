/*
 * Handles the bottom button and uses its own label as the state. The confirm label (确定) grades the
 * pick and the next-question label (下一题) moves on. A label equal to endText finishes the pass.
 * Grading calls selectResult, which sets feedbackState, and this handler then chooses between an
 * 800 ms auto-advance and switching the label. It reports results through the listener and tracks
 * every click via the shared trackParams map.
 */
package com.fz.childmodule.stage.dubpass.question.wordEnToCh;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.service.data.questType.AutoEnToCn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AutoWordEnToChAdaper$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the Handler of a pending auto-advance; it is cleared to null when the delayed task
     * runs or when a wrong answer switches the label.
     */
    public Handler handler;
    public final AutoWordEnToChAdaper adapter;
    public final AutoWordEnToChAdaper.WordAudioVH holder;
    public final List<TextView> optionViews;
    public final List<ImageView> tagViews;
    public final List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeans;

    public AutoWordEnToChAdaper$6(AutoWordEnToChAdaper adapter, AutoWordEnToChAdaper.WordAudioVH holder,
            List<TextView> optionViews, List<ImageView> tagViews, List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeans) {
        this.adapter = adapter;
        this.holder = holder;
        this.optionViews = optionViews;
        this.tagViews = tagViews;
        this.chooseBeans = chooseBeans;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22170, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String text = holder.sureText.getText().toString().trim();
        // Confirming with nothing picked (selectedIndex still -1) shows a short toast asking for
        // an option first and stops, so grading never runs with index -1.
        if (adapter.selectedIndex == -1 && text.equals("确定")) {
            Toast.makeText(adapter.activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (text.equals("确定")) {
            // Must run before feedbackState is read below, since selectResult sets it to 1 or 0
            // for this answer.
            AutoWordEnToChAdaper.selectResult(adapter, optionViews, tagViews, adapter.selectedIndex, chooseBeans, holder);
            adapter.trackParams.put("click_location", "确定");
            if (adapter.feedbackState == 1) {
                adapter.trackParams.put("click_feedback", "正确");
                // On the last question with a non-empty endText nothing is scheduled; the label is
                // switched to endText further down, so the next click finishes.
                if (adapter.questBean.is_end == 1
                        && !TextUtils.isEmpty(adapter.endText)) {

                } else {
                    // Disabling the button blocks a second confirm during the delay, and the grey
                    // background shows it as inactive.
                    holder.sureText.setEnabled(false);
                    holder.sureText.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                    handler = new Handler();
                    // new Handler() binds to this thread's Looper, the UI thread for a click, so
                    // onOptionSelected runs there after 800 ms.
                    handler.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22171, new Class[0],
                                    void.class).isSupported) {
                                return;
                            }
                            AutoWordEnToChAdaper.OnOptionSelecteResultListener resultListener = adapter.resultListener;
                            if (resultListener != null) {
                                resultListener.onOptionSelected();
                            }
                            handler = null;
                        }
                    }, 800);
                }

            } else {
                // Wrong answer: there is no auto-advance. The label becomes 下一题 and the button
                // stays enabled with a green background, so the next click takes the next-question
                // branch.
                holder.sureText.setText("下一题");
                handler = null;
                holder.sureText.setEnabled(true);
                holder.sureText.setBackground(adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                adapter.trackParams.put("click_feedback", "错误");
            }
            adapter.trackParams.put("knowledge_level", adapter.questBean.level);
            adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
            // Built from feedbackState (1 correct, 0 wrong) and the question's id and type fields;
            // one bean is sent per graded answer.
            PassUploadBean bean = new PassUploadBean(adapter.feedbackState, adapter.questBean.is_auto_generate, adapter.questBean.id, adapter.questBean.grasp_type, adapter.questBean.ai_exercise_type);
            if (adapter.resultListener != null) {
                // The fragment's listener hands the result on to the pass screen, which adds it to
                // uploadBeans.
                adapter.resultListener.onResult(bean);
            }
            if (adapter.questBean.is_end == 1
                    && !TextUtils.isEmpty(adapter.endText)) {
                holder.sureText.setText(adapter.endText);
            }
        } else if (text.equals("下一题")) {
            // knowledge_level and an empty click_feedback are put again because trackParams is
            // shared and still holds values from earlier events.
            adapter.trackParams.put("knowledge_level", adapter.questBean.level);
            adapter.trackParams.put("click_location", "下一题");
            adapter.trackParams.put("click_feedback", "");
            adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
            if (adapter.resultListener != null) {
                adapter.resultListener.onOptionSelected();
            }
        } else if (text.equals(adapter.endText)) {
            adapter.trackParams.put("knowledge_level", adapter.questBean.level);
            adapter.trackParams.put("click_location", "完成闯关");
            adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
            // Writes a gold, silver or bronze click_feedback into trackParams from the count of
            // correct uploads, before onFinish is called.
            AutoWordEnToChAdaper.setQuestFeedback(adapter);
            if (adapter.resultListener != null) {
                adapter.resultListener.onFinish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
