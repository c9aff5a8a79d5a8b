/*
 * Opens the analysis screen for the current word: it sends a question_page_click event with
 * click_location 查看解析 and starts AutoResolveActivity with an AutoResolve built from the AutoEnToCn
 * data captured when the card was bound. showAnswerFeedback makes this button visible only after a
 * wrong answer.
 */
package com.fz.childmodule.stage.test.autoQuest.wordEnToCh;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.questType.AutoEnToCn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoWordEnToChAdaper$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoEnToCn enToCn;
    public final AutoWordEnToChAdaper adapter;
    /**
     * enToCn is the reference taken at bind time, so a later change of adapter.quest does not
     * change what opens.
     */
    public AutoWordEnToChAdaper$7(AutoWordEnToChAdaper adapter, AutoEnToCn enToCn) {
        this.adapter = adapter;
        this.enToCn = enToCn;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A supported PatchProxy redirect takes over; the click is still recorded.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23002, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
        adapter.trackParams.put("click_location", "查看解析");
        // Cleared because the shared map may still hold the grading feedback.
        adapter.trackParams.put("click_feedback", "");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        AutoResolve autoResolve = new AutoResolve(
                enToCn.cn,
                enToCn.root_en,
                enToCn.example_sentence_en,
                enToCn.example_sentence_cn,
                enToCn.soundmark
        );
        AutoResolveActivity.start(adapter.activity, autoResolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
