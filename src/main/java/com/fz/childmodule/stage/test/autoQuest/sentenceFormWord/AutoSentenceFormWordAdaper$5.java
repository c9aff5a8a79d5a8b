/*
 * Opens the explanation screen for the card's sentence. It records a click event in the shared
 * trackParams map, builds an AutoResolve from five fields of the sentence and starts
 * AutoResolveActivity from the adapter's activity. Its button is made visible only after a wrong
 * answer, by the confirm handler in AutoSentenceFormWordAdaper$4.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceFormWord;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.questType.AutoGroupSentence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoSentenceFormWordAdaper$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoSentenceFormWordAdaper adapter;

    public final AutoGroupSentence sentence;

    public AutoSentenceFormWordAdaper$5(AutoSentenceFormWordAdaper adapter, AutoGroupSentence sentence) {
        this.adapter = adapter;
        this.sentence = sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the call, only the click tracking runs and the screen is not
        // opened.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22955, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.trackParams.put("click_location", "查看解析");
        // click_feedback is cleared because the shared map may still hold the result written
        // during grading.
        this.adapter.trackParams.put("click_feedback", "");
        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        // The arguments follow the AutoResolve constructor's parameter order, so the five sentence
        // fields must stay in this sequence.
        AutoResolve autoResolve = new AutoResolve(this.sentence.cn, this.sentence.root_en, this.sentence.example_sentence_en, this.sentence.example_sentence_cn, this.sentence.soundmark);
        AutoResolveActivity.start(this.adapter.activity, autoResolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
