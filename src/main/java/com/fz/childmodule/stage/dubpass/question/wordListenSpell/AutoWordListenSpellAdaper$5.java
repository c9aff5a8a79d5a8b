/*
 * Opens the explanation screen for the current word. It first logs a question_page_click event
 * with the question level and click location, then builds an AutoResolve from the word's cn,
 * root_en, example sentence and soundmark fields and starts AutoResolveActivity from the adapter's
 * activity.
 */
package com.fz.childmodule.stage.dubpass.question.wordListenSpell;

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

    public final AutoWordListenSpellAdaper adapter;

    public final AutoGroupWord word;

    public AutoWordListenSpellAdaper$5(AutoWordListenSpellAdaper adapter, AutoGroupWord word) {
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 22195, new Class[] { View.class }, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // trackParams is shared with the confirm listener, which stores "正确" or "错误" under
        // click_feedback, so the value is blanked before this event is sent.
        this.adapter.trackParams.put("click_feedback", "");
        this.adapter.trackParams.put("knowledge_level", this.adapter.questBean.level);
        this.adapter.trackParams.put("click_location", "查看解析");
        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        AutoResolve autoResolve = new AutoResolve(this.word.cn, this.word.root_en, this.word.example_sentence_en, this.word.example_sentence_cn, this.word.soundmark);
        AutoResolveActivity.start(this.adapter.activity, autoResolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
