/*
 * Opens the explanation screen for the word when the analysis button is tapped. That button is
 * shown only after a wrong answer. The tap is first tracked with an empty feedback value. Then the
 * word group's cn, root_en, example sentence and soundmark fields are packed into an AutoResolve
 * and started with the adapter's activity.
 */
package com.fz.childmodule.stage.test.autoQuest.wordListenSpell;

import android.view.View;

import com.fz.childmodule.stage.resolve.auto.AutoResolveActivity;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.service.data.questType.AutoGroupWord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoWordListenSpellAdaper$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoGroupWord groupWord;
    public final AutoWordListenSpellAdaper adapter;
    public AutoWordListenSpellAdaper$5(AutoWordListenSpellAdaper adapter, AutoGroupWord groupWord) {
        this.adapter = adapter;
        this.groupWord = groupWord;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23023, new Class[]{View.class},Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // The map is shared, so an empty value keeps the confirm step's feedback from being
            // sent with this event.
            this.adapter.trackParams.put("click_feedback", "");
            this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
            this.adapter.trackParams.put("click_location", "查看解析");
            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
            AutoResolve autoResolve = new AutoResolve(groupWord.cn, groupWord.root_en,
                    groupWord.example_sentence_en, groupWord.example_sentence_cn, groupWord.soundmark);
            // The adapter's activity is the context the explanation screen is started from.
            AutoResolveActivity.start(adapter.activity, autoResolve);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
