/*
 * Opens the explanation screen for the current question when the analysis view is pressed; the
 * confirm listener reveals that view after a wrong answer. It first sends a click event with a
 * blank click_feedback, then builds an AutoResolve from five fields of the bound sentence and
 * starts AutoResolveActivity from the adapter's activity. A supported PatchProxy result skips both
 * steps and only tracks the click.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.questType.AutoSentenceTranslateToEn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoSentenceCnToEnAdaper$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoSentenceCnToEnAdaper adapter;
    public final AutoSentenceTranslateToEn sentence;

    public AutoSentenceCnToEnAdaper$5(AutoSentenceCnToEnAdaper adapter, AutoSentenceTranslateToEn sentence) {
        this.adapter = adapter;
        this.sentence = sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22919, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.trackParams.put("click_location", "查看解析");
        // click_feedback is cleared because the shared trackParams would otherwise still hold the
        // last graded result.
        this.adapter.trackParams.put("click_feedback", "");
        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        // Uses the sentence captured when the listener was created, so the explanation always
        // matches the question bound at that time.
        AutoResolve resolve = new AutoResolve(this.sentence.cn,
                this.sentence.root_en, this.sentence.example_sentence_en,
                this.sentence.example_sentence_cn, this.sentence.soundmark
        );
        AutoResolveActivity.start(this.adapter.activity, resolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
