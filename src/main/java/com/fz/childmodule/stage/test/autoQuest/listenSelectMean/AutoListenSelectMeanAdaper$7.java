/*
 * Opens the analysis page for the current question. It records the click in the shared
 * trackParams, copies the cn, root_en, example sentence and soundmark fields of the
 * audio_translate captured at bind time into an AutoResolve, and starts AutoResolveActivity with
 * it.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectMean;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.questType.AutoAudioTranslate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoListenSelectMeanAdaper$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoListenSelectMeanAdaper adapter;
    public final AutoAudioTranslate translate;

    public AutoListenSelectMeanAdaper$7(AutoListenSelectMeanAdaper adaper, AutoAudioTranslate audioTranslate) {
        adapter = adaper;
        translate = audioTranslate;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22900, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // click_feedback is blanked so that a value left by an earlier grading tap is not sent
            // with this event. The button itself is made visible by the wrong-answer branch of
            // showAnswerResult.
            adapter.trackParams.put("click_feedback", "");
            adapter.trackParams.put("click_location", "\u67e5\u770b\u89e3\u6790");
            adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
            adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
            AutoResolve resolve = new AutoResolve(translate.cn, translate.root_en, translate.example_sentence_en, translate.example_sentence_cn, translate.soundmark);
            AutoResolveActivity.start(adapter.activity, resolve);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
