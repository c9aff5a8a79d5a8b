/*
 * Opens the analysis screen for the current question. On click it records a "查看解析" click with the
 * question level and empty feedback. It then builds an AutoResolve from the bean's cn, root_en,
 * example_sentence_en, example_sentence_cn and soundmark fields and starts AutoResolveActivity
 * from the adapter's activity. The confirm handler makes this link visible after a wrong answer.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.questType.AutoSentenceTranslateToCn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoSentenceEnToCnAdaper$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoSentenceEnToCnAdaper adapter;

    public final AutoSentenceTranslateToCn translateBean;

    public AutoSentenceEnToCnAdaper$5(AutoSentenceEnToCnAdaper adapter, AutoSentenceTranslateToCn translateBean) {
        this.adapter = adapter;
        this.translateBean = translateBean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // If the patch proxy handles the click, only the analytics report runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22937, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // trackParams is the adapter's shared map, so this overwrites keys left by earlier
            // clicks, including clearing click_feedback to an empty string.
            this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
            this.adapter.trackParams.put("click_location", "查看解析");
            this.adapter.trackParams.put("click_feedback", "");
            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
            AutoResolve autoResolve = new AutoResolve(this.translateBean.cn, this.translateBean.root_en, this.translateBean.example_sentence_en, this.translateBean.example_sentence_cn, this.translateBean.soundmark);
            AutoResolveActivity.start(this.adapter.activity, autoResolve);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
