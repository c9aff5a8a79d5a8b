/*
 * Grades the built sentence when the confirm button is tapped. It stops the countdown, compares
 * the selected words with the answer position by position and shows them colored by correctness.
 * It then locks the options and stores the outcome in the adapter's resultState. Last, it sends
 * tracking and an upload bean to the listener and asks the listener to move on.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFormWord;

import android.text.Html;
import android.view.View;

import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenGroupWordsToSen;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TestSentenceFormWordAdaper$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestSentenceFormWordAdaper.MyViewHolder holder;
    public final SenGroupWordsToSen sentence;
    public final TestSentenceFormWordAdaper adapter;

    public TestSentenceFormWordAdaper$3(TestSentenceFormWordAdaper adapter, SenGroupWordsToSen sentence, TestSentenceFormWordAdaper.MyViewHolder holder) {
        this.adapter = adapter;
        this.sentence = sentence;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22377, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // released must be set before cancelCountdown, because ending the animator runs its end
        // listener, which calls onNext or onContinue only while released is false. This way the
        // listener advances once, from this click.
        this.adapter.released = true;
        this.adapter.cancelCountdown();
        StringBuilder resultTextString = new StringBuilder();
        boolean isRight = true;
        int selectedTextLength = this.adapter.selectedWords.size();
        int answerLength = this.sentence.in_sen_group_words_to_sen.answer.size();
        for (int i = 0; i < selectedTextLength; i++) {
            String word = this.adapter.selectedWords.get(i).trim();
            // Extra words beyond the answer length count as wrong; too few words are marked wrong
            // after the loop.
            if (i < answerLength) {
                // The match uses equals, so a chosen word that only includes the expected word
                // is not accepted.
                if (word.equals(this.sentence.in_sen_group_words_to_sen.answer.get(i).trim())) {
                    resultTextString.append("<font color=\"" + "#4DD250" + "\">" + word + "</font>");
                } else {
                    resultTextString.append("<font color=\"" + "#FF5555" + "\">" + word + "</font>");
                    isRight = false;
                }
            } else {
                resultTextString.append("<font color=\"" + "#FF5555" + "\">" + word + "</font>");
                isRight = false;
            }
        }
        if (selectedTextLength < answerLength) {
            isRight = false;
        }
        // Each trimmed word is wrapped in a font tag carrying its color, and Html.fromHtml parses
        // the joined markup.
        this.holder.resultText.setText(Html.fromHtml(resultTextString.toString()));
        // A tag listener that ignores every tap freezes the selection after submission; only the
        // next bind installs working handlers again.
        this.holder.optionsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        if (isRight) {
            this.adapter.resultState = 1;
        } else {
            this.adapter.resultState = 0;
        }
        this.adapter.trackParams.put("click_location", "确定");
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        // As with option taps, no event is sent when source equals the literal checked here.
        if (!"热身".equals(this.adapter.source)) {
            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        }
        // The upload carries the question's id and type fields together with resultState, which is
        // 1 for right and 0 for wrong.
        TestUploadBean testUploadBean = new TestUploadBean(this.adapter.quest.id, this.adapter.quest.grasp_type, this.adapter.quest.exercise_type, this.adapter.resultState, this.adapter.quest.is_auto_generate);
        if (this.adapter.listener != null) {
            this.adapter.listener.onUpload(testUploadBean);
        }
        // An is_end of 1 marks the last question and goes to onNext; any other value goes to
        // onContinue.
        if (this.adapter.quest.is_end == 1) {
            if (this.adapter.listener != null) {
                this.adapter.listener.onNext();
            }
        } else if (this.adapter.listener != null) {
            this.adapter.listener.onContinue();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
