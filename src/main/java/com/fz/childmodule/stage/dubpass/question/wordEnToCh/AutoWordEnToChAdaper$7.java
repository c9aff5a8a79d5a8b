/*
 * Click handler for the analysis link: it tracks a 查看解析 click with an empty click_feedback. It
 * then copies the word's cn, root_en, example sentence and soundmark fields into an AutoResolve
 * and opens AutoResolveActivity with it. selectResult makes this link visible after a wrong
 * answer.
 */
package com.fz.childmodule.stage.dubpass.question.wordEnToCh;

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
    public final AutoWordEnToChAdaper adapter;
    /**
     * The word data for this question, taken from questBean.en_to_cn during binding.
     */
    public final AutoEnToCn enToCn;

    public AutoWordEnToChAdaper$7(AutoWordEnToChAdaper adapter, AutoEnToCn enToCn) {
        this.adapter = adapter;
        this.enToCn = enToCn;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22172, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        adapter.trackParams.put("knowledge_level", adapter.questBean.level);
        adapter.trackParams.put("click_location", "查看解析");
        // click_feedback is blanked because trackParams is shared and may still hold the last
        // grading result.
        adapter.trackParams.put("click_feedback", "");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        AutoResolve resolve = new AutoResolve(enToCn.cn, enToCn.root_en,
                enToCn.example_sentence_en,
                enToCn.example_sentence_cn,
                enToCn.soundmark);
        AutoResolveActivity.start(adapter.activity, resolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
